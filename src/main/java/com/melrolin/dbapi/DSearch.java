/*
 * Lists the entries one level below a directory path whose object class matches a given value.
 * getUsrGrp opens a context through NDirContext, keeps it in Ctx, and passes the path and class to
 * getChildren for the search; CloseCtx later closes that stored context. Every failure prints a
 * message and returns null instead of throwing.
 */
package com.melrolin.dbapi;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidSearchControlsException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.SearchControls;

public class DSearch{

  private String err="";
  private DirContext Ctx=null;

  
  private NamingEnumeration  getChildren(String searchBase,String criteria){
    NamingEnumeration results=null;
    NamingEnumeration retEnum=null;
    SearchControls ctls=null;

	// For criteria "User" the filter reads "(Object Class = User)"; the search uses one-level
	// scope, so only direct children of searchBase are returned.
	String searchFilter="(Object Class = "+criteria+")";

    if(searchBase==null){
      return(null);
    }
      
    try {
	   //Create the search controls         
	   ctls = new SearchControls();
   
	   //Specify the search scope
	   ctls.setSearchScope(SearchControls.ONELEVEL_SCOPE);
   
	   //specify the LDAP search filter
	   String searchFilter1 = searchFilter;
   
	   //Search for objects using the filter

	   results = Ctx.search(searchBase, searchFilter1, ctls);	
	   retEnum = results;
		
	   if(results==null){
		   return(null);
	   }
       return(retEnum);

    }
    catch(InvalidSearchFilterException e) {
      System.out.println("\n The specified search filter is invalid");
      return (null);  
    }
    catch (InvalidSearchControlsException e){
      System.out.println("\n The specified search controls is invalid");  
      return (null);
    }
    catch (NamingException e){
	System.out.println("Naming Exception in DSearch : "+e);
	return (null);
    }
  }

  public NamingEnumeration getUsrGrp(String searchPath,String objectClass,String url){
    NamingEnumeration ne=null;
    NDirContext DirCtx = new NDirContext(url,searchPath);
    try
    {
	Ctx = DirCtx.createInitialContext();
	// getChildren searches through Ctx, so the context has to be stored here before that call.
	if(Ctx==null) return(null);
	ne= getChildren(searchPath,objectClass);
	return(ne); 
    }catch(Exception e){
	System.out.println("Error "+e+" while searching for DirContext "+ objectClass);
	return (null);
    }
  }

  public void CloseCtx(){
      try{
	  // Does nothing if no context was ever opened.
	  if(Ctx==null)return;
	  Ctx.close();
	  return;
      } catch(NamingException e){
	  System.out.println("Naming Exception in DSearch (CloseCtx): "+e);
	  return;
      }
  }
	  
  
  String getLastErr(){
    return(err);
  }

}
