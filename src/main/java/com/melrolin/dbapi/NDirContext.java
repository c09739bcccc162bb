package com.melrolin.dbapi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;

public class NDirContext 
{
	// tree name
    private  String treeName; 
	// nds:// URL of the tree
    private  String serviceURL;
	//Path to object in NDS.
	private   String ndsObjectName;




	public NDirContext ( String Tn, String On )
	{
		treeName = Tn;
		serviceURL = new StringBuffer().append("nds://").append(treeName).toString();
		ndsObjectName = On;
	}


    public DirContext createInitialContext() 
	{
        Hashtable env;
        env = new Hashtable();
        env.put( Context.INITIAL_CONTEXT_FACTORY,"com.novell.service.nds.naming.NdsInitialContextFactory");
        env.put(Context.PROVIDER_URL, serviceURL );
	
		try 
		{
	        return new InitialDirContext(env);
		}
		catch ( NamingException namingExcep )
		{
			System.out.println(new StringBuffer().append("Naming Eception Error ").append(namingExcep).toString());
		}
		
       	return ((DirContext) null );
	}


	public DirContext getContextByName()
	{
		Context initContext;
		DirContext context;

		initContext = createInitialContext();
		if (initContext == null) 
		{
			return ((DirContext) null );
		}
	
		try
		{
			Object obj = initContext.lookup( ndsObjectName );
        // A lookup result that is not a directory context falls through to the null return below.
        if ( obj instanceof DirContext )
        {
            context = (DirContext) obj;
            return context;
			}
		}
		catch ( NamingException namingExcep )
		{
			System.out.println(new StringBuffer().append(" Error Received ").append(namingExcep).toString());
		}
		catch ( Exception ex )
		{
			System.out.println(new StringBuffer().append("Received ").append(ex).append("while perfoming lookup.").toString());
		}

        return ((DirContext) null );
	}
}
