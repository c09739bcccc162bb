package com.melrolin.dbapi;

import com.novell.java.io.DataAccessable;
import com.novell.java.io.NOutputStream;
import com.novell.service.nds.NdsAttributeValue;
import com.novell.service.nds.NdsBoolean;
import com.novell.service.nds.NdsCaseExactString;
import com.novell.service.nds.NdsCaseIgnoreString;
import com.novell.service.nds.NdsClassName;
import com.novell.service.nds.NdsDistinguishedName;
import com.novell.service.nds.NdsInteger;
import com.novell.service.nds.NdsOctetString;
import com.novell.service.nds.NdsStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Hashtable;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.directory.Attribute;
import javax.naming.directory.AttributeModificationException;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.InvalidSearchControlsException;
import javax.naming.directory.InvalidSearchFilterException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;

/*
 * Description:  This class provides dbapi methods to interact with NDS LDAP server.
 */


public class  Ldap implements  CONSTANTS  {

  public Ldap() {

	err = "";
	env = new Hashtable(5, 0.75f);
	envTyped = new Hashtable(5, 0.75f);
  }

  public boolean ConnectToServer(String host, String username, String password) {

	try {

		env.put(Context.INITIAL_CONTEXT_FACTORY, "com.novell.service.nds.naming.NdsInitialContextFactory");
		env.put(Context.PROVIDER_URL, host);
		envTyped.put(Context.INITIAL_CONTEXT_FACTORY, "com.novell.service.nds.naming.NdsInitialContextFactory");
		envTyped.put(Context.PROVIDER_URL, host);
		envTyped.put("com.novell.service.nds.naming.typelessNames",new Boolean(false));

	  	if (username != null) {

			if (loginNDS.NDSLogin(host, username, password) == false) {
			    err = loginNDS.getLastError();
			    return false;
			}
	  	}
	} catch (NullPointerException e) {

		err = e.toString();
		return false;
	}

	try {

		ctx = new InitialDirContext(env);
		ctxTyped = new InitialDirContext(envTyped);

	} catch (CommunicationException e) {

		err = "Failed to communicate with NDS LDAP Server.\n" + e.toString();
		return false;
	} catch (AuthenticationException e) {

		err = "Failed to authenticate with given credentials.\n" + e.toString();
		return false;
	} catch (NamingException e) {

		err = e.toString();
		return false;
	}

	return true;
  }

  public void DisconnectFromServer() {

  // may be add Disconnect API in LoginPI.java.
  }

  public boolean Authenticate(String ObjectName, String password) {

	// signs the object in with the password on the connected tree.
	return loginNDS.NDSLogin((String)env.get(Context.PROVIDER_URL), ObjectName, password);
  }

/*
  * InitForWrite
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  *  this is FirstStep for creating or modifying objects.
  * INPUT:
  * <String> Object Class for creation.
  * <int> command 1 to create, 2 to modify
  * RETURNS:
  * return true value
  * WARNING: object class is required during creation of object only.
  ***********************************************************************************************/

  public boolean InitForWrite(String objectClass, int command) {

	attrs = new BasicAttributes();
	if (command == 1) {

		attrs.put("Object Class", new NdsClassName(objectClass));
	}	// if

	return true;
  }

/*
  * WriteIntValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued integers
  * INPUT:
  * <String> Attribute name
  * <int> value to be written
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteIntValue(String dummy, String attributeName, int value) {

	attrs.put(attributeName, new NdsInteger(value));
	return;
  }

/*
  * WriteIntValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for multi valued integers
  * INPUT:
  * <String> Attribute name
  * <int>      number of values of the attribute.
  * <int[]>   array of integers each containing the values of attribute.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteIntValueMulti(String dummy, String attributeName, int countVal, int[] value) {

	if (countVal != 0) {

		Attribute attr = new BasicAttribute(attributeName, new NdsInteger(value[0]));
		for (int i = 1; i < countVal; i++) {
			attr.add(new NdsInteger(value[i]));
		}

		attrs.put(attr);
	} else {

		Attribute attr = new BasicAttribute(attributeName);
		attrs.put(attr);
	}

	return;
  }

/*
  * WriteBoolValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued booleans
  * INPUT:
  * <String> Attribute name
  * <boolean> value to be written
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteBoolValue(String dummy, String attributeName, boolean value) {

	attrs.put(attributeName, new NdsBoolean(value));
	return;
  }

/*
  * WriteBoolValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for multi valued booleans
  * INPUT:
  * <String> Attribute name
  * <int>      number of values of the attribute.
  * <boolean[]>   array of booleans each containing the values of attribute.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteBoolValueMulti(String dummy, String attributeName, int countVal, boolean[] value) {

	if (countVal != 0) {

		Attribute attr = new BasicAttribute(attributeName, new NdsBoolean(value[0]));
		for (int i = 1; i < countVal; i++) {
			attr.add(new NdsBoolean(value[i]));
		}

		attrs.put(attr);
	} else {
		Attribute attr = new BasicAttribute(attributeName);
		attrs.put(attr);
	}

	return;
  }

/*
  * WriteStringValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued string
  * INPUT:
  * <String> Attribute name
  * <String> value to be written
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteStringValue(String dummy, String attributeName, String value) {

	attrs.put(attributeName,new NdsCaseIgnoreString(value));
	return;
  }

/*
  * WriteStringValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for multi valued string
  * INPUT:
  * <String> Attribute name
  * <int>      number of values of the attribute.
  * <String[]>   array of strings each containing the values of attribute.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteStringValueMulti(String dummy, String attributeName, int countVal, String[] value) {

	if (countVal != 0) {
		Attribute attr = new BasicAttribute(attributeName, new NdsCaseIgnoreString(value[0]));
		for (int i = 1; i < countVal; i++) {
			attr.add(new NdsCaseIgnoreString(value[i]));
		}
		attrs.put(attr);
	} else {
		Attribute attr = new BasicAttribute(attributeName);
		attrs.put(attr);
	}

	return;
  }

/*
  * WriteOctetStringValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for Octet String
  * INPUT:
  * <String> Attribute name
  * <byte[]>      array of bytes containing the value of attribute.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteOctetStringValue(String dummy, String attributeName, byte[] value) {

	attrs.put(attributeName, new NdsOctetString(value));
	return;
  }

/*
  * WriteDNValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for DN Value
  * INPUT:
  * <String> Attribute name
  * <String>      DN value.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteDNValue(String dummy, String attributeName, String value) {

	attrs.put(attributeName, new NdsDistinguishedName(value));
	return;
  }

/*
  * WriteDNValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for DN Values
  * INPUT:
  * <String> Attribute name
  * <int>      number of values of the attribute.
  * <String[]>   array of strings each containing the DN value of attribute.
  * RETURNS:
  * NONE
  ***********************************************************************************************/
  public void WriteDNValueMulti(String dummy, String attributeName, int countVal, String[] value) {

	if (countVal != 0) {
		Attribute attr = new BasicAttribute(attributeName, new NdsDistinguishedName(value[0]));
		for (int i = 1; i < countVal; i++) {
			attr.add(new NdsDistinguishedName(value[i]));
		}
		attrs.put(attr);
	} else {
		Attribute attr = new BasicAttribute(attributeName);
		attrs.put(attr);
	}

	return;
  }

/*
  * WriteEntry
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for writing objects.
  * INPUT:
  * <String>   null to use ObjectName
  * <String>   ObjectName
  * <int>      command 1 to create, 2 to modify
  * RETURNS:
  * return true value on success and false value on failure.
  ***********************************************************************************************/
  public boolean WriteEntry(String dummy, String ObjectName, int command) {

	String CN = "";
	if (dummy == null)
		CN = ObjectName;
	if (command == 1) {

		try {

			ctx.createSubcontext(CN, attrs);

		} catch (NameAlreadyBoundException e) {

			err = "Failed to create object = " + CN + ".\n" + e.toString();
			return false;

		} catch (InvalidAttributesException e) {

			err = "Failed to create object = " + CN + ".\n" + e.toString();
			return false;
		} catch (NamingException e) {

			err = "Failed to create object = " + CN + ".\n" + e.toString();
			return false;
		}
	} else if (command == 2) {

		try {

			ctx.modifyAttributes(CN, DirContext.REPLACE_ATTRIBUTE, attrs);

		} catch (AttributeModificationException e) {

			err = "Failed to modify object = " + CN + ".\n" + e.toString();
			return false;
		} catch (NamingException e) {

			err = "Failed to modify object = " + CN + ".\n" + e.toString();
			return false;
		}
	} else
	return false;

	return true;
  }

/*
  * ModifyName
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for renaming objects.
  * INPUT:
  * <String> CN
  * <String> NewName
  * <int> flags
  * RETURNS:
  * return true value on success and false value on failure.
  ***********************************************************************************************/
  public boolean ModifyName(String CN, String NewName, int flag) {

	if (CN == null || NewName == null)
		return false;

	if (CN.equalsIgnoreCase(NewName))
		return true; // no need to modify

	try {

		ctx.rename(CN, NewName);

	} catch (NameAlreadyBoundException e) {

		err = "Failed to modify object = " + CN + ".\n" + e.toString();
		return false;
	} catch (NamingException e) {

		err = "Failed to modify object = " + CN + ".\n" + e.toString();
		return false;
	}

	return true;
  }

/*
  * DeleteObject
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for deleting objects.
  * INPUT:
  * <String>   ObjectName
  * RETURNS:
  * return true value on success and false value on failure.
  ***********************************************************************************************/
  public boolean DeleteObject(String CN) {

	try {

		ctx.destroySubcontext(CN);

	} catch (NameNotFoundException e) {

		err = "Failed to delete object = " + CN + ".\n" + e.toString();
		return false;
	} catch (NotContextException e) {

		err = "Failed to delete object = " + CN + ".\n" + e.toString();
		return false;
	} catch (ContextNotEmptyException e) {

		err = "Failed to delete object = " + CN + ".\n" + e.toString();
		return false;
	} catch (NamingException e) {

		err = "Failed to delete object = " + CN + ".\n" + e.toString();
		return false;
	}

	return true;
  }

/*
  * GetEntry
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for Get All Attributes of a Object 
  * INPUT:
  * <String> Object CN.
  * RETURNS:
  *        Reference to the attributes, 0 on failure
  ***********************************************************************************************/
  int GetEntry(String dummy, String CN) {
  	String name = "";
  	if (dummy == null) 
  	name = CN;
	int index  = 1;
   	while ((index < MAX_OBJECTS) && (getAttrsUsed[index] != false)) {
  		index ++;
  	}
	if (index == MAX_OBJECTS ) {
		err = "MAX_OBJECTS reached";
		return 0;
	}

	try { 
	getAttrs[index] = ctx.getAttributes(name);
	} catch (NamingException e) { 

		err = "Failed to get object = " + name + ".\n" + e.toString();
		return 0;
	}
	getAttrsUsed[index] = true;
  	return index;
  }
  
  int GetEntryTyped(String dummy, String CN) {
  	String name = "";
  	if (dummy == null) 
  	name = CN;
	int index  = 1;
   	while ((index < MAX_OBJECTS) && (getAttrsUsed[index] != false)) {
  		index ++;
  	}
	if (index == MAX_OBJECTS ) {
		err = "MAX_OBJECTS reached";
		return 0;
	}

	try { 
	getAttrs[index] = ctxTyped.getAttributes(name);
	} catch (NamingException e) { 

		err = "Failed to get object = " + name + ".\n" + e.toString();
		return 0;
	}
	getAttrsUsed[index] = true;
  	return index;
  }
  
/*
  * GetStringValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued String
  * INPUT:
  * <String> Attribute name.
  * <String> Default string value.
  * <StringBuffer> Buffer to put the fetched value in.
  * <int>            size of the buffer.
  * <int>            attribute reference
  * RETURNS:
  * returns true on success and puts the value in the buffer.
  ***********************************************************************************************/
  boolean GetStringValue(String dummy, String AttrName, String defaultValue, StringBuffer attrString, int size, int entry) {

  	attrString.setLength(0);
  	attrString.append(defaultValue);
  	if (entry == 0) {

  return false;
  	}

  	Attribute objAttr = getAttrs[entry].get(AttrName);
  	if (objAttr == null) {

	return false;
  	}

  	try {

	NdsAttributeValue objAttrVal = (NdsAttributeValue)objAttr.get();

	if (objAttrVal instanceof NdsCaseIgnoreString) {

			String tempAttrString = ((NdsCaseIgnoreString)objAttrVal).getCaseIgnoreString();
	  		attrString.setLength(0);
	  		attrString.append(tempAttrString);
			return true;
	}
	if (objAttrVal instanceof NdsCaseExactString) {

			String tempAttrString = ((NdsCaseExactString)objAttrVal).getCaseExactString();
	  		attrString.setLength(0);
	  		attrString.append(tempAttrString);
			return true;
	}
	if (objAttrVal instanceof NdsDistinguishedName) {

			String tempAttrString = ((NdsDistinguishedName)objAttrVal).getDistinguishedName();
	  		attrString.setLength(0);
	  		attrString.append(tempAttrString);
			return true;
	}

	if (objAttrVal instanceof NdsClassName) {

			String tempAttrString = ((NdsClassName)objAttrVal).getClassName();
	  		attrString.setLength(0);
	  		attrString.append(tempAttrString);
			return true;
	}

	} catch (NamingException e) {

	  err = "Failed to attribute value" + e.toString();
	  return false;
	}

  	return false;
  }

/*
  * GetStringValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for multiple values of  String
  * INPUT:
  * <String> Attribute name.
  * <String> Default string value.
  * <StringBuffer> Buffer to put the fetched value in.
  * <int>            size of the buffer.
  * <int>            attribute reference
  * <int>            item number which is to be fetched. if <=size
  * RETURNS:
  * returns true on success and puts the value in the buffer.
  ***********************************************************************************************/

  boolean GetStringValueMulti(String dummy, String AttrName, String defaultValue,
					StringBuffer attrString, int size, int entry, int index) {
	int start_no = 0;
  	attrString.setLength(0);
  	attrString.append(defaultValue);

  	if (entry == 0) {

	  return false;
  	}

	Attribute objAttr = getAttrs[entry].get(AttrName);
	if (objAttr == null) {

	  return false;
	}

  	try {

		NamingEnumeration enumAttr = objAttr.getAll();
		while (enumAttr.hasMore()) {
				
			NdsAttributeValue objAttrVal = (NdsAttributeValue)enumAttr.next();

			if (start_no == index ) {

					if (objAttrVal instanceof NdsCaseIgnoreString) {

					String tempAttrString = ((NdsCaseIgnoreString)objAttrVal).getCaseIgnoreString();
				  	attrString.setLength(0);
				  	attrString.append(tempAttrString);
					return true;
					}
					
					if (objAttrVal instanceof NdsCaseExactString) {

					String tempAttrString = ((NdsCaseExactString)objAttrVal).getCaseExactString();
				  	attrString.setLength(0);
				  	attrString.append(tempAttrString);
					return true;
					}
					
					if (objAttrVal instanceof NdsDistinguishedName) {

					String tempAttrString = ((NdsDistinguishedName)objAttrVal).getDistinguishedName();
				  	attrString.setLength(0);
				  	attrString.append(tempAttrString);
					return true;
					}

					return false;
			} else	{
					start_no  += 1;
					continue;
			}

		}	// hasMore
	} catch (NamingException e) {

	  err = "Failed to attribute value" + e.toString();
	  return false;
	}

	// no value at this index: the buffer keeps the default value
  	return true;
  }

/*
  * GetIntValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued integer
  * INPUT:
  * <String> Attribute name.
  * <int>    Default value.
  * <int>    attribute reference
  * RETURNS:
  * returns the value on success, otherwise the default value.
  ***********************************************************************************************/
  int GetIntValue(String dummy, String AttrName, int defaultValue, int entry) {

  	if (entry == 0) {
	  return defaultValue;
  	}

  	Attribute objAttr = getAttrs[entry].get(AttrName);
  	if (objAttr == null) {
	  return defaultValue;
  	}

  	try {
		NdsAttributeValue objAttrVal1 = (NdsAttributeValue)objAttr.get();
		if (objAttrVal1 instanceof NdsInteger) {
			int attrValue = ((NdsInteger)objAttrVal1).intValue();
	  		return attrValue;
		}
	} catch (NamingException e) {

	  err = "Failed to attribute value" + e.toString();
	  return defaultValue;
	}

  	return defaultValue;
  }

/*
  * GetIntValueMulti
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for multiple valued integer
  * INPUT:
  * <String> Attribute name.
  * <int>    Default value.
  * <int>    attribute reference
  * <int>            item number which is to be fetched. if <=size
  * RETURNS:
  * returns the value on success, otherwise the default value.
  ***********************************************************************************************/
  
  
  int GetIntValueMulti(String dummy, String AttrName, int defaultValue, 
				     int entry, int index) {
  	int  start_no =0;
  	if (entry == 0) {

	  return defaultValue;
  	}

  	Attribute objAttr = getAttrs[entry].get(AttrName);
  	if (objAttr == null) {

	  return defaultValue;
  	}

  	try {

        NamingEnumeration enumAttr = objAttr.getAll();
    	while (enumAttr.hasMore()) {
      		NdsAttributeValue objAttrVal = (NdsAttributeValue)enumAttr.next();

		if (start_no == index ) {
	 		if (objAttrVal instanceof NdsInteger) {
				int attrValue = ((NdsInteger)objAttrVal).intValue();
	  		return attrValue;
	 		}
	 		return defaultValue;
		}	else
				start_no += 1;

       }
	} catch (NamingException e) {

	  err = "Failed to attribute value" + e.toString();
	  return defaultValue;
	}

  	return defaultValue;
  } 
  
  
/*
  * GetBoolValue
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for single valued boolean
  * INPUT:
  * <String> Attribute name.
  * <boolean>    Default value.
  * <int>            attribute reference
  * RETURNS:
  * returns the value on success, otherwise the default value.
  ***********************************************************************************************/
  boolean GetBoolValue(String dummy, String AttrName, boolean defaultValue, int entry) {

  	if (entry == 0) {

	  return defaultValue;
  	}

  	Attribute objAttr = getAttrs[entry].get(AttrName);
  	if (objAttr == null) {

	  return defaultValue;
  	}

  	try {

		NdsAttributeValue objAttrVal = (NdsAttributeValue)objAttr.get();
	  	if ( objAttrVal instanceof NdsBoolean) {

			boolean attrValue = ((NdsBoolean)objAttrVal).booleanValue();
	  		return attrValue;
		}
	} catch (NamingException e) {

	  err = "Failed to attribute value" + e.toString();
	  return defaultValue;
	}

  	return defaultValue;
  }

/*
  * FreeEntry
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * releases an attribute reference for reuse.
  * INPUT:
  * <int>    attribute reference
  * RETURNS:
  * return value true always.
  ***********************************************************************************************/
  boolean FreeEntry (int entry) {

  	if ((entry > 0) && (entry < MAX_OBJECTS)) {

  		getAttrsUsed[entry] = false;
  	}
  	return true;
  }

/*
  * ObjectExists
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * for Checking  Objects existence
  * INPUT:
  * <String> ObjectName
  * RETURNS:
  * return true if object exists and false if otherwise. 
  ***********************************************************************************************/
  boolean ObjectExists(String dummy, String CN) {

	String name = "";
	if (dummy == null)
		name = CN;
    try {
      if ((ctx.lookup(name)) != null) {
        return true;
      }
      return false;
    } catch (NamingException e) {
		err = "Failed to attribute value" + e.toString();
      	return false;
    }
  }

/*
  * SearchTree
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * searches the tree below the given object.
  * INPUT:
  * <String> ObjectName
  * INPUT:
  * <int> Search scope
  * INPUT:
  * <String> Search filter
  * RETURNS:
  * returns the search results, or null on failure.
  ***********************************************************************************************/
  NamingEnumeration SearchTree( String CN, int objScope, String filter) {

    NamingEnumeration list = null;
    SearchControls scons = null;
    if (CN == null)
      return null;
    if (filter == null)
      return null;

    try {

      scons = new SearchControls();
      scons.setSearchScope(objScope);
      list = ctx.search(CN, filter, scons);
      return list;

    } catch (InvalidSearchFilterException e) {
      err = "Failed to search" + e.toString();
      return null;

    } catch (InvalidSearchControlsException e) {
      err = "Failed to search" + e.toString();
      return null;

    } catch (NamingException e) {
      err = "Failed to search" + e.toString();
      return null;
    }
  }


/*
 * GetValueCount
 * ----------------------------------------------------------------------------------------*
 * DESCRIPTION:
 *  returns the number of values present for the attribute.
 * INPUT:
 * <String> Attribute name.
  * <int>    attribute reference
 * RETURNS:
 * returns the number of values, 0 if there are none.
 ***********************************************************************************************/
 int GetValueCount(String AttrName, int entry)
{
	int count = 0;
	if (entry == 0) {

	return count;
	}

	Attribute objAttr = getAttrs[entry].get(AttrName);
	if (objAttr == null) {

	return count;
	}

	count = objAttr.size();
	return count;
   
}

/*
  * GetClassType
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * maps the object class of an object to a class type.
  * INPUT:
  * <String>    Object name.
  * RETURNS:
  * return int  class type, 0 if unknown.
  ***********************************************************************************************/


    int GetClassType(String CN)
	 {
	    int classType = 0;	//unknown type.
		StringBuffer temp = new StringBuffer(256);
    	int oRef = GetEntry(null,CN);
    	if (oRef == 0)
    	return 0;		// unknown type

    	GetStringValue(null,"Object Class","",temp, 256,oRef);
    	String classImpl = temp.toString();
    	if (classImpl.equalsIgnoreCase("psInterfaceGroup")) {
      		classType = 99;
    	} else if (classImpl.equalsIgnoreCase("CIM Router")){
      		classType = 91;
    	} else if (classImpl.equalsIgnoreCase("CIM NetworkAdapter")){
      		classType = 89;
    	} else if (classImpl.equalsIgnoreCase("psAppEntity")){
      		classType = 9;
    	} else if (classImpl.equalsIgnoreCase("psAppGroupEntity")){
      		classType = 68;
    	}
    	FreeEntry (oRef);

    	return classType;
  	}

/*
  * GetClassName
  * ----------------------------------------------------------------------------------------*
  * DESCRIPTION:
  * returns the object class of an object.
  * INPUT:
  * <String>    Object name.
  * RETURNS:
  * return String  object class, empty if not found.
  ***********************************************************************************************/


    String GetClassName(String CN)
	 {
		StringBuffer temp = new StringBuffer(256);
    	int oRef = GetEntry(null,CN);
    	if (oRef == 0)
    	return "";		// unknown type

    	GetStringValue(null,"Object Class","",temp, 256,oRef);
    	String classImpl = temp.toString();
    	FreeEntry (oRef);
    	return classImpl;
  	}

/**
 * getInputStream
 * @param CN String 
 * @param stream String
 */
public ByteArrayInputStream getInputStream(String CN,String stream) {
try {

           String attrs[] = new String[1];
           attrs[0] = stream;
           Attribute attribute = ctx.getAttributes(CN,attrs).get(attrs[0]);
           if (attribute == null)
               return null;
           NdsOctetString ndsOctetString = (NdsOctetString)attribute.get();
           return new ByteArrayInputStream(ndsOctetString.getOctetString());
        } catch (NamingException e) {
           err = "I/O error : " + e;
           return null;
        }
}

/**
 * InitStreamForWrite
 * @param CN String 
 * @param stream String
 * @return outputStream a NOutputStream
 */
public NOutputStream InitStreamForWrite(String CN,String stream) {   //These names must be according to User choice.
   NOutputStream outStream = null;
    String attrs[] = new String[1];
	try{
        attrs[0] = stream;                                    // This should be User defined.
        NdsStream ndsStream =(NdsStream) ctx.getAttributes(CN,attrs).get(attrs[0]).get();
        outStream = new NOutputStream((DataAccessable) ndsStream);
        }
    catch(IOException e)
		{
		System.out.println(" I/O error "+e);
		return null;
		}
	  catch (NamingException e)
		{
			System.out.println("Naming Exception : "+ e);
		return null;
			}
    return outStream;

}

/**
 * WriteToStream
 * @param outStream
 * @param byteArray to be written on the NOutputStream
 * @param mlength number of bytes to write
 */

public boolean WriteToStream(NOutputStream outStream,byte[] byteArray, int mlength){
if(outStream == null)
	return false;
	try
{
	outStream.write(byteArray, 0, mlength);
	return true;
}
catch(IOException e){
	System.out.println(" I/O error "+e);
	return false;
	}
}

/**
 * CloseStream
 * @param outStream the stream to be closed.
 */
public void CloseStream(NOutputStream outStream) {
    
	try {
	if (outStream == null)
	return;
    outStream.close();
    return;
    }
	      catch(IOException e){

	    System.out.println(" I/O error "+e);
	    return;
	    }
	  }


/**
 * ClearDataStream
 * @param CN DName of the object having the specified stream
 * @param streamName name of the stream attribute
 */
 public boolean ClearDataStream (String CN, String streamName) {

     try{
     byte[] octet = new byte[1];              // initial setting of the attribute
     ModificationItem[] mods;
     mods = null;
     Attributes attrs;
     Attribute streamAttribute;
     String attrs1[] = new String[1];

     attrs1[0] = streamName;
     attrs = ctx.getAttributes(CN,attrs1);

     if(this.ctx != null){
     attrs.put(new BasicAttribute(streamName, new NdsStream(new ByteArrayInputStream(octet))));
      NamingEnumeration ne = attrs.getAll();
      streamAttribute = (Attribute) ne.next();
      mods = new ModificationItem[1];
      mods[0] = new ModificationItem(DirContext.REPLACE_ATTRIBUTE,streamAttribute);
      ctx.modifyAttributes(CN,mods);
     }
     return true;
     } // END try

catch(NamingException ex)

{
System.out.println("NamingException thrown.");
System.out.println(ex.toString());
return false;
}

}


  String getLastErr() {

  	return err;
  }

  LoginPI loginNDS = new LoginPI();
  Hashtable env;
  DirContext ctx;
  Hashtable envTyped;
  DirContext ctxTyped;
  Attributes attrs;
  Attributes[] getAttrs;
  boolean[] getAttrsUsed;
  public static int MAX_OBJECTS = 10;
  String err;
  public static int OBJECT_SCOPE = SearchControls.OBJECT_SCOPE;
  public static int ONELEVEL_SCOPE = SearchControls.ONELEVEL_SCOPE;
  public static int SUBTREE_SCOPE= SearchControls.SUBTREE_SCOPE;

  {
    this.getAttrs = new Attributes[MAX_OBJECTS];
    this.getAttrsUsed = new boolean[MAX_OBJECTS];
  }
}
