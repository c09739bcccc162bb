/*
 * Installs and removes a policy-server setup in an NDS directory through JNDI, and reads back the
 * values that setup stores. ConnectToServer must run first: it fills env and opens ctx, which the
 * directory calls use. schemaRoot is set only by schemaExtended and remove, and the methods that
 * change schema definitions depend on it. installPS builds the server container, its
 * sub-containers from containers.cfg, then the QoS service, Jcma, service-admin and config-stream
 * objects; remove and uninstallPS take such trees apart again. Most methods report failure by
 * returning false, null or 0 and leaving a message in err, which getLastErr hands back.
 */
package com.melrolin.aps.setup;

import com.novell.java.io.DataAccessable;
import com.novell.java.io.NOutputStream;
import com.novell.service.nds.NdsAttributeValue;
import com.novell.service.nds.NdsBoolean;
import com.novell.service.nds.NdsCaseExactString;
import com.novell.service.nds.NdsCaseIgnoreString;
import com.novell.service.nds.NdsClassName;
import com.novell.service.nds.NdsDistinguishedName;
import com.novell.service.nds.NdsInteger;
import com.novell.service.nds.NdsNetAddress;
import com.novell.service.nds.NdsOctetString;
import com.novell.service.nds.NdsStream;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.naming.AuthenticationException;
import javax.naming.CommunicationException;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.NotContextException;
import javax.naming.OperationNotSupportedException;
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
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class Schema {
//variables
	DirContext schemaRoot, ctx;
	/**
	 * Environment handed to InitialDirContext by ConnectToServer; it lives as long as the object,
	 * so a second connect overwrites the same two keys rather than starting fresh.
	 */
	Hashtable env = new Hashtable(5, 0.75f);
	/**
	 * Holds the message of the most recent failure; each failing method overwrites it, so only the
	 * latest survives. schemaExtended also stores a version string here on success.
	 */
	String err = "";
	/**
	 * Address type that GetIPAddress accepts; network addresses of any other type are skipped.
	 */
	static final int NT_TCP = 9;
	/**
	 * Written into psSoftwareVersion of every monitor object that installMonitor creates.
	 */
	static final String monVersion = "Novell Monitor Agent.\r\nVersion 1.01.";
	static final String SYNTAX_STRING = "1.3.6.1.4.1.1466.115.121.1.15";
	static final String SYNTAX_INTEGER = "1.3.6.1.4.1.1466.115.121.1.27";
	/**
	 * Returns err as it stands; read it right after a method reports failure, since later calls
	 * may replace the message.
	 */
	String getLastErr()
	{
		return err;
	}
//methods
    public Schema()
	{}
		

//method to lookup directly (without a host name)

    public boolean lookup(String dn)
    {
    	// Reports only whether ctx can resolve dn; the looked-up object is discarded. A missing
    	// name gets a message naming dn, any other naming error just its text.
    	boolean status;
		try
		{
			ctx.lookup(dn);
			status = true;
		}
		catch (NameNotFoundException e)
        {
			err = "Object '" + dn + "' not found. " + e.toString();
			status = false;
		}
		catch (NamingException e)
        {
			err = e.toString();
            status = false;
        }
		return status;
    }

//method to search below a dn with a filter; returns null on error

    public NamingEnumeration getChildrenByAttr(String dn, String filter, int scope)
    {
    	// The three catches record the failure the same way, so a bad filter, bad controls and
    	// other naming errors differ for the caller only in the text left in err.
    	NamingEnumeration results = null;
		try
		{
    		// scope takes the values of OBJECT_SCOPE, ONELEVEL_SCOPE or SUBTREE_SCOPE declared at
    		// the bottom of the class.
    		SearchControls sc = new SearchControls();
			sc.setSearchScope(scope);
			results = ctx.search(dn, filter, sc);
		}
		catch (InvalidSearchFilterException e)
		{
			err = e.toString();
			results = null;
		}
		catch (InvalidSearchControlsException e)
		{
			err = e.toString();
			results = null;
		}
    	catch (NamingException e)
		{
			err = e.toString();
			results = null;
		}
		return results;
    }

//method to search the children of a context; returns null on error

    public NamingEnumeration getChildren(String dn, String filter, int scope)
    {
    	// Used by removeOU, GetMonitors and uninstallPS with ONELEVEL_SCOPE; each of them treats a
    	// null result as having no children, with the reason left in err.
    	NamingEnumeration results = null;

		try
		{
    		SearchControls sc = new SearchControls();
			sc.setSearchScope(scope);
			results = ctx.search(dn, filter, sc);
		}
		catch (NamingException e)
		{
			err = e.toString();
			results = null;
		}
		return results;
    }

    /**
     * Creates one attribute definition under schemaRoot, named attrName + ".attributes", so
     * schemaRoot must be set first. The attrSyntax keyword (string, int, dn, boolean or stream,
     * matched ignoring case) selects a fixed Syntax ID, and any other keyword falls to the default
     * branch. Flags 1 is set only when attrFlags is "true" in any case. Returns false with err set
     * when the schema rejects the entry, for example because it already exists.
     */
    boolean AddAtrribute( String attrName,
                          String attrDesc,
                          String attrOid,
                          String attrSyntax ,
                          String attrFlags )
    {
        boolean status = true;
        // The true argument makes attribute IDs case-insensitive, so "NAME" and "name" would be
        // the same key in this set.
        Attributes attrs = new BasicAttributes(true);

        attrs.put("NAME",attrName);
		attrs.put("NUMERICOID",attrOid);
        if(attrSyntax.equalsIgnoreCase("string"))
        {
	        attrs.put("Syntax ID", new NdsInteger(3));
		}
		else if (attrSyntax.equalsIgnoreCase("int"))
		{
            attrs.put("Syntax ID", new NdsInteger(8));
		}
		else if (attrSyntax.equalsIgnoreCase("dn"))
		{
            attrs.put("Syntax ID", new NdsInteger(1));
		}
		else if (attrSyntax.equalsIgnoreCase("boolean"))
		{
            attrs.put("Syntax ID", new NdsInteger(7));
		}
		else if (attrSyntax.equalsIgnoreCase("stream"))
		{
            attrs.put("Syntax ID", new NdsInteger(21));
		}
		else
		{
            // An unrecognised syntax keyword, including an empty string, lands here.
            attrs.put("Syntax ID", new NdsInteger(9));
		}
        if(attrFlags.equalsIgnoreCase("true"))
        {
            attrs.put("Flags", new NdsInteger(1));
        }
        attrs.put("DESC", attrDesc);
		try 
		{
			schemaRoot.createSubcontext(attrName + ".attributes",attrs);

		} 
		catch (NameAlreadyBoundException e)
		{
			err = "Failed to create attributetype = " + attrName + ". " + e.toString();
			status = false;
		}
		catch (InvalidAttributesException e)
		{
			err = "Failed to create attributetype = " + attrName + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create attributetype = " + attrName + ". " + e.toString();
			status = false;
		}
		return status;
    }
    /**
     * Parses one "name|description|syntax|flags" line. Example: "psFoo|A value|int|true" calls
     * AddAtrribute("psFoo", "A value", "psFoo-OID", "int", "true"). With exactly three fields
     * flags stays "" and no Flags value is set; with fewer than three nothing is created and true
     * is returned; fields after the fourth replace flags one after another.
     */
    boolean ParseAndAddAttribute(String line)
    {
        boolean status = true;
        String attrName="", attrDesc="", attrOid="", attrSyntax="", attrFlags="";

        int i = 0;
        // StringTokenizer merges adjacent separators, so an empty field as in "a||int" shifts the
        // later fields left instead of yielding "".
        StringTokenizer strTok = new StringTokenizer(line, "|");
		while(strTok.hasMoreTokens())
        {
            switch(i)
            {
            case 0:
                attrName = strTok.nextToken();
                // The OID passed on is derived from the name and never read from the line.
                attrOid = attrName;
                attrOid += "-OID";
                i++;
                break;
            case 1:
                attrDesc = strTok.nextToken();
                i++;
                break;
            case 2:
                attrSyntax = strTok.nextToken();
                i++;
                break;
            case 3:
                // any further tokens overwrite the flags
                attrFlags = strTok.nextToken();
                break;
            }
        }
        // i reaches 3 as soon as the syntax field has been read and stays there.
        if (i == 3)
        {
            status = AddAtrribute(attrName, attrDesc, attrOid, attrSyntax, attrFlags);
        }

        return status; 
    }

	/**
	 * Creates a class definition named className + ".classes" under schemaRoot. The superclass
	 * goes in as a DN, containment is fixed to Organization and Organizational Unit, and Flags 2
	 * is set only for a Structural type (any case). mand and opt are Vectors of attribute names;
	 * each list becomes one multi-valued attribute and is omitted when empty. Returns false with
	 * err set if creation fails.
	 */
	boolean AddClass(	String className,
						String classOid,
						String classDesc,
						String classSuper,
						String classType,
						Vector mand,
						Vector opt)
	{
		boolean status = true;
		Attribute attr;

		Attributes attrs = new BasicAttributes(true);

		attrs.put("Object Super Classes",
					new NdsDistinguishedName(classSuper));

		if(classType.equalsIgnoreCase("Structural"))
			attrs.put("Flags", new NdsInteger(2));

		attr = new BasicAttribute("Object Containment Classes",
								new NdsDistinguishedName("Organization"));

		attr.add(new NdsDistinguishedName("Organizational Unit"));

		attrs.put(attr);

		boolean firstTime = true;
		// Vector.contains uses equals, so only an exact "CN" entry makes CN the naming attribute;
		// "cn" would not.
		if (mand.contains("CN"))
	        attrs.put("Object Naming Attributes", new
                         NdsDistinguishedName("CN"));

		if(mand.size() == 0) { }
		else
		{
			// The first name creates the attribute and later names add values to it, so the order
			// of mand is kept: ["CN","psA"] gives one attribute with values CN then psA.
			for (Enumeration e = mand.elements(); e.hasMoreElements() ;)
			{
					String attr1 = (String)e.nextElement();	
					if(firstTime)
					{
						attr = new BasicAttribute(
							 "Object Mandatory Attributes", 
							new NdsDistinguishedName(attr1));
						firstTime = false;
					}
					else
					{
						attr.add(new NdsDistinguishedName(attr1));
					}
			}
			// attr was reassigned in the loop, so this puts the mandatory list, not the
			// containment attribute a second time.
			attrs.put(attr);
		}
		if(opt.size() == 0) { }
		else
		{
			// Reset so the optional list starts its own attribute instead of adding values to the
			// mandatory one.
			firstTime = true;
			for (Enumeration e = opt.elements(); e.hasMoreElements() ;)
			{
					String  attr1 = (String)e.nextElement();	
					if(firstTime)
					{
						attr = new BasicAttribute(
							"Object Optional Attributes", 
							new NdsDistinguishedName(attr1));
						firstTime=false;
					}
					else
					{
						attr.add(new  NdsDistinguishedName(attr1));
					}
			}
			attrs.put(attr);
		}
		String name = className + ".classes";
		try 
		{
			schemaRoot.createSubcontext(name, attrs);

		} 
		catch (NameAlreadyBoundException e)
		{
			err = "Failed to create class = " + className + ". " + e.toString();
			status = false;
		}
		catch (InvalidAttributesException e)
		{
			err = "Failed to create class = " + className + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create class = " + className + ". " + e.toString();
			status = false;
        }
		return status;
	}

	/**
	 * Reads classschema.cfg from the working directory and creates one class per block. A block is
	 * a header line "[name|description|superclass|type]" followed by lines "attribute|MUST" for
	 * mandatory or "attribute|anything else" for optional attributes. Processing stops with false
	 * at the first class that cannot be created, so earlier classes stay in the schema. schemaRoot
	 * must be set beforehand.
	 */
	boolean extendClassSchema()
	{
		int i = 0;
		String className="", classOid="", classSuper="", classDesc="", classType="";
		InputStreamReader ip = null;
		try
		{
			ip = new FileReader("classschema.cfg");
		}
		catch (FileNotFoundException e)
		{
			err = "File classschema.cfg not found. " + e.toString();
			return false;
		}

		BufferedReader br = new BufferedReader(ip);

        String logEntry;
		try {
			while ((logEntry = br.readLine()) != null) 
			{
				// Fresh vectors for each line, so the attributes of one class never leak into the
				// next.
				Vector mand = new Vector();
				Vector opt  = new Vector();
				if (logEntry.length() == 0) {
					continue;
				}
				// Lines starting with the character 0x1A are skipped here; inside a block the same
				// character ends the block instead.
				if (logEntry.charAt(0) == 0x1A) {
					continue;
				}
				if(logEntry.startsWith("["))
				{
					i = 0;
					// Brackets are separators too, so "[psX|desc|Top|Structural]" yields the four
					// tokens psX, desc, Top and Structural; a fifth token is reported as
					// corruption.
					StringTokenizer strTok = new StringTokenizer(logEntry, "|[]");
					while(strTok.hasMoreTokens())
					{
						switch(i)
						{
						case 0:
							className = strTok.nextToken();
							classOid = className + "-OID";
							i++;
							break;
						case 1:
							classDesc = strTok.nextToken();
							i++;
							break;
						case 2:
							classSuper = strTok.nextToken();
							i++;
							break;
						case 3:
							classType = strTok.nextToken();
							i++;
							break;
						case 4:
							err = "File classschema.cfg is corrupted";
							return false;
						}
					}
							
					try 
					{
						// The mark is renewed after every consumed line, so the reset further down
						// always lands at the start of the line just read. More than 256
						// characters read past the mark can make that reset throw an IOException,
						// which ends in the outer catch.
						br.mark(256);
					}
					catch (IOException e)
					{
						err =  "Failed to set mark in classschema.cfg. " + e.toString();
						return false;
					}
					while ((logEntry = br.readLine()) != null) 
					{
						if (logEntry.length() == 0) {
							continue;
						}
						if (logEntry.charAt(0) == 0x1A) {
							break;
						}
						if(logEntry.startsWith("[")) 
						{
							// next class header: step back so the outer loop reads it
							br.reset();
							break;
						}
						else
						{
							//parse the attributes 
							String attrName="";
							String attrBound="";
							i=0;
							StringTokenizer attrTok = new StringTokenizer(logEntry, "|");
							while(attrTok.hasMoreTokens())
							{
								switch(i)
								{
								case 0:
									attrName = attrTok.nextToken();
									i++;
									break;
								case 1:
									attrBound = attrTok.nextToken();
									i++;
									// An attribute line holding only a name adds nothing. The
									// second field is compared ignoring case, and anything other
									// than MUST makes the attribute optional, so "psA|MAY" goes to
									// opt.
									if(attrBound.equalsIgnoreCase("MUST"))
									{
										mand.addElement(attrName);
									}
									else
									{
										opt.addElement(attrName);
									}
									break;
								}
							}
							try 
							{
								br.mark(256);
							}
							catch (IOException e)
							{
								err =  "Failed to set mark in classschema.cfg. " + e.toString();
								return false;
							}
						}
					}
					// Runs once the block ends, whether by a new header, a 0x1A line or end of
					// file.
					if(!AddClass(
								className,
								classOid,
								classDesc,
								classSuper,
								classType,
								mand,
								opt) )
					{
						br.close();
						ip.close();
						return false;
					}
				}
			}
			br.close();
			ip.close();

			return true;
		}
		catch (IOException e)
		{
			err = "Error reading classschema.cfg file. " + e.toString();
			return false;
		}
	}
	/**
	 * Collects the class name of every header line in classschema.cfg, then deletes the classes
	 * last-first, so a class defined later, which may name an earlier one as superclass, goes
	 * first. A failed deletion only overwrites err and the loop goes on; the result is false only
	 * when the file is missing or unreadable. schemaRoot must be set.
	 */
	public boolean removeClassSchema()
	{
		boolean status = true;
		
		String className="";
		InputStreamReader ip = null;
		try
		{
			ip = new FileReader("classschema.cfg");
		}
		catch (FileNotFoundException e)
		{
			err = "File classschema.cfg not found. " + e.toString();
			return false;
		}

		BufferedReader br = new BufferedReader(ip);

		Vector v = new Vector();
        	
        String logEntry;
		try {
			while ((logEntry = br.readLine()) != null) 
			{
				if(logEntry.startsWith("["))
				{
					StringTokenizer strTok = new StringTokenizer(logEntry, "|[]");
					// Only the first token is needed: "[psX|desc|Top|Structural]" yields psX.
					className = strTok.nextToken();
					v.addElement(className);
    			}
    		}
			br.close();
			ip.close();
		}
		catch (IOException e)
		{
			err = "Error reading classschema.cfg file. " + e.toString();
			return false;
		}
		
		if(v.size() == 0) return true;
		// remove in reverse order of definition
		for(int vsize=  v.size() - 1; vsize >=0; vsize-- )
		{
			className =	(String)v.elementAt(vsize);
			try 
			{
				schemaRoot.destroySubcontext(className + ".classes");
			} 
			catch (NamingException e)
			{
				err =  "Unable to remove class = " + className + " ." + e.toString();
			}            
		}
		return status;
	}
	/**
	 * Deletes the attribute definitions named by the first field of each attrschema.cfg line, in
	 * file order, skipping empty and 0x1A lines. A failed deletion sets err and moves on; the
	 * result is false only when the file is missing or cannot be read.
	 */
	public boolean removeAttributes()
	{
		boolean status = true;
		
		String strAttr = "";
		InputStreamReader ip = null;
		try
		{
			ip = new FileReader("attrschema.cfg");
		}
		catch (FileNotFoundException e)
		{
			err = "File attrschema.cfg not found. " + e.toString();
			return false;
		}
		BufferedReader br = new BufferedReader(ip);
        
        String logEntry;
		try {
			while ((logEntry = br.readLine()) != null) 
			{
				if (logEntry.length() == 0) {
					continue;
				}
				if (logEntry.charAt(0) == 0x1A) {
					continue;
				}
				StringTokenizer strTok = new StringTokenizer(logEntry, "|");
				strAttr = strTok.nextToken();
				try 
				{
					schemaRoot.destroySubcontext(strAttr + ".attributes");
				} 
				catch (NamingException e)
				{
					err =  "Unable to remove attribute = " + strAttr + " ." + e.toString();
				}            
			}
			br.close();
			ip.close();
		}
		catch (IOException e)
		{
			err = "Error reading attrschema.cfg file. " + e.toString();
			return false;
		}
		
		return status;
	}
	/**
	 * Deletes the containers listed in containers.cfg below dn, with the file opened from the
	 * working directory, unlike addOU, which takes a path. Entries go last to first: addOU creates
	 * them in file order, so a parent listed earlier is deleted after its children. Each
	 * container's direct children are deleted before the container itself; every failure just
	 * overwrites err. Returns false only when the file is missing or lists nothing.
	 */
	public boolean removeOU(DirContext ctx, String dn)
	{
	    boolean status = true;
		Vector v = new Vector();
		
		try
		{
			FileReader fr = new FileReader("containers.cfg");
			BufferedReader br = new BufferedReader(fr);
			String OUName="";
			try
			{
				while((OUName = br.readLine()) != null)
				{
					if(OUName.length() == 0)  continue;
					if(OUName.charAt(0) == (char)26) continue;
					v.addElement(OUName);
				}
			}
			catch(IOException e2)
			{
				// A read error keeps the lines gathered so far and carries on with them.
				err="Failed to read file containers.cfg. " + e2.toString();
			}
		}
		catch(FileNotFoundException e1)
		{
			err="File containers.cfg not found. " + e1.toString();
			status = false;
			return status;
		}

		//see if any entries there
		if(v.size() == 0) return false;

	    for( int vsize=v.size()-1 ; vsize >= 0; vsize--)
		{
			String OUName =	(String)v.elementAt(vsize);
			// Same DN building as addOU: "PolicySystem\Parameters" with dn "X" gives
			// "Parameters.PolicySystem.X".
			String ou = getDN(OUName);
			ou += ".";
			ou += dn;

			// see if any children exists; if yes, delete them
			NamingEnumeration ne = getChildren(	ou, 
				"(Object Class=*)", ONELEVEL_SCOPE);
			// A null enumeration skips straight to deleting the container. Only one level is
			// cleared, so a child that has children of its own stays, and the container's deletion
			// then fails with ContextNotEmptyException, recorded in err.
			try
			{
				while( (ne != null) && (ne.hasMore()) )
				{
					SearchResult sr = (SearchResult)ne.next();
					String ou1 = sr.getName();
					try
					{
		    			ctx.destroySubcontext(ou1);
					}
					catch(NameNotFoundException e)
					{
	    				err = "Failed to delete object " + e.toString();
					}
					catch(NotContextException e)
					{
	    				err = "Failed to delete object " + e.toString();
					}
					catch(ContextNotEmptyException e)
					{
	    				err = "Failed to delete object " + e.toString();
					}
					catch(NamingException e)
					{
	    				err = "Failed to delete object " + e.toString();
					}
				}
			}
			catch(NamingException e2)
			{
				// enumeration failed; go on with deleting the container itself
			}
			try
			{
				ctx.destroySubcontext(ou);
			}
			catch(NameNotFoundException e)
			{
	   			err = "Failed to delete object " + e.toString();
			}
			catch(NotContextException e)
			{
	   			err = "Failed to delete object " + e.toString();
			}
			catch(ContextNotEmptyException e)
			{
	   			err = "Failed to delete object " + e.toString();
			}
			catch(NamingException e)
			{
	   			err = "Failed to delete object " + e.toString();
			}
		}

		return status;
	}

	/**
	 * Deletes "QosService." + dn, the object addQosService creates; a missing object or any other
	 * failure only sets err, and true is still returned.
	 */
	boolean removeQosServiceContainer(String dn)
	{
	    boolean status = true;

        String ou1 = "QosService" + '.' + dn;
		try
		{
	    	ctx.destroySubcontext(ou1);
		}
		catch(NameNotFoundException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(NotContextException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(ContextNotEmptyException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(NamingException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		return status;
	}
	
	/**
	 * Takes an installation apart in order: the QoS service object, the containers under dirName,
	 * then the class definitions and last the attribute definitions, since classes list those
	 * attributes as mandatory or optional. Stops at the first step that returns false. It loads
	 * schemaRoot itself before the two schema removals, which need it.
	 */
	public boolean remove( String psObjDn, String dirName )
	{
	    boolean status = true;
		status = removeQosServiceContainer( psObjDn );
		if(!status) return status;

		status = removeOU( ctx, dirName );
		if(!status) return status;

		try
		{
			schemaRoot = ctx.getSchema("");
		}
		catch(OperationNotSupportedException e1)
		{
			err =  "Failed to retreive schema. " + e1.toString();
			status = false;
			return status;
		}
		catch(NamingException e)
		{
			err = "Failed to retrieve scehma. " + e.toString();
			status = false;
			return status;
		}
		status = removeClassSchema();
		if(!status) return status;
		status = removeAttributes();

		return status;
	}

	/**
	 * Returns the last backslash-separated part: "PolicySystem\Parameters" gives "Parameters"; an
	 * empty string, or one made only of backslashes, gives "".
	 */
	private String getContainer(String str)
	{
		String c = "";
        StringTokenizer strTok = new StringTokenizer(str, "\\");
		while(strTok.hasMoreTokens())
		{
           c=strTok.nextToken();
		}
		return c;
	}
	// turns a\b\c into c.b.a
    private String getDN(String str)
	{
		// Each new token is put in front of what was built so far, with a dot after every token
		// but the first; "a" stays "a" and "" gives "".
		String dn = "";
		String eachToken = "";
		int i = 0;
        StringTokenizer strTok = new StringTokenizer(str, "\\");
		while(strTok.hasMoreTokens())
		{
			eachToken = strTok.nextToken();
			if(i != 0)
				eachToken += '.';
			i++;
			eachToken += dn;
		   	dn = eachToken;
		}
		return dn;
	}
	/**
	 * Creates one Organizational Unit per line of dirPath's containers.cfg, under ouBase. A line
	 * "a\b" with ouBase "X" creates the DN "b.a.X" whose OU value is "ou=b". Entries are created
	 * in file order, so a parent must be listed before its children. The first creation failure
	 * leaves the loop and returns false, keeping containers already made; a read error sets err
	 * yet returns true. Reading stops at a line starting with 0x1A.
	 */
	public boolean addOU(DirContext ctx, String ouBase, String dirPath)
	{
	    boolean status = true;
		String OUName ="";
		String ou ="";
		// dirPath must name a directory. A trailing separator is added so the file name can be
		// appended.
		if(!(dirPath.endsWith(File.separator)))
		{
			dirPath += File.separator;
		}
		// One Object Class attribute is shared by every entry created in the loop.
		BasicAttribute oc = new BasicAttribute("Object Class");
        oc.add(new NdsClassName("Organizational Unit"));
		try
		{
			FileReader fr = new FileReader(dirPath + "containers.cfg");
			BufferedReader br = new BufferedReader(fr);
			try
			{
				while((OUName = br.readLine()) != null)
				{
					if(OUName.length() == 0) continue;
				    if(OUName.charAt(0) == (char)26) break;
					ou = getDN(OUName);
					ou += ".";
					ou += ouBase;
					OUName = getContainer(OUName);
					OUName = "ou=" + OUName;
					//create obj and add
			        BasicAttribute named = new BasicAttribute("OU",
								new NdsCaseIgnoreString(OUName));

					Attributes attrs = new BasicAttributes();
					attrs.put(oc);
					attrs.put(named);
					ctx.createSubcontext(ou, attrs);
				}
				br.close();
				fr.close();
			}
			catch(IOException e2)
			{
				err="Failed to read file containers.cfg. " + e2.toString();
			}
		}
	    catch (NameAlreadyBoundException e)
		{
			status = false;
			err = "Failed to create ou = " + ou + ". " + e.toString();
	    }
		catch (InvalidAttributesException e)
		{
			status = false;
			err = "Failed to create ou = " + ou + ". " + e.toString();
		}
		catch (NamingException e)
		{
			status = false;
			err = "Failed to create ou = " + ou + ". " + e.toString();
		}
		catch(FileNotFoundException e1)
		{
			err="File containers.cfg not found. " + e1.toString();
			status = false;
		}
		return status;
	}
	
	/**
	 * Walks a factor record through ByteStream: an int, then a short count, then for each entry a
	 * byte, a short, a byte and a string; the widths are whatever ByteStream's getters consume.
	 * The first int is overwritten by the count, so only the count bounds the loop.
	 */
	private boolean GetVectorFromByteStream(Vector factVec, byte[] byteStream)
	{
		ByteStream bytes = new ByteStream(byteStream);
		int size;
		short i;

		/* Get size of factor info */
		size = bytes.GetInt();
		// Get number of factors
		size = bytes.GetShort();
		for(i=0; i < size; i++)
		{
			/* Get factor severity */
			byte b = bytes.GetByte();
			
			/* Get factor min-max values */
			short minmax = bytes.GetShort();

			/* Get factor Enable/Disable */
			byte eD = bytes.GetByte();

			
			/* Get factor name */
			String factName = bytes.GetString();
		}
		return true;
	}
	
	/**
	 * Returns true once the stream value of the fixed LDAP group object has been read to its end,
	 * and false with err set on a read or naming error.
	 */
	private boolean addLDAP2NDSMap()
	{
		String strLDAPgroup = "LDAP Group - SERVER1.EXAMPLEORG";
		final String streamAttr[] = new String[] { "LDAP Attribute Map v11" }; 

		NdsStream ndsStream	= null;
		try 
		{
			Attributes attrs = ctx.getAttributes(strLDAPgroup, streamAttr);
	        // Get the stream attribute.
	        Attribute attr    = attrs.get(streamAttr[0]);
			ndsStream = (NdsStream)attr.get();
			InputStream is = ndsStream.getInputStream();
			byte[] inbuf = new byte[256];
			// the stream is only read through, its contents are not used
			while (is.read(inbuf) != -1)
			{
			}
			return true;
		}
		catch (IOException e)
		{	
			err = e.toString();
			return false;
		}
        catch (NamingException e)
		{
			err = e.toString();
			return false;
        }
	}
	/**
	 * Copies the file fileName into the factorAttr value of policyObjectDN through an
	 * NOutputStream, in chunks of up to 256 bytes. Failures are printed to standard output and
	 * never reach err; the finally block closes whichever streams were opened.
	 */
	private void UpdateFactorStream(String policyObjectDN,String factorAttr, String fileName)
	{
		final String ndsAttr[] = new String[] { factorAttr }; 
		NdsOctetString ndsStream	= null;

		byte[] inbuf = new byte[256];
		int readCount;
		FileInputStream fis  = null;
		NOutputStream nis = null;
		try 
		{
			Attributes attrs = ctx.getAttributes(policyObjectDN, ndsAttr);
	        // Get the factor attribute.
	        Attribute attr    = attrs.get(ndsAttr[0]);
			ndsStream = (NdsOctetString)attr.get();
			nis = new NOutputStream((DataAccessable)ndsStream);
			fis	=  new FileInputStream(fileName);
			do {
				readCount = fis.read(inbuf);
				// read returns -1 only at end of file; a shorter count writes just that many
				// bytes.
				if (readCount != -1)
				{
					nis.write(inbuf,0,readCount);
				}
			} while (readCount != -1);
		}
		catch (FileNotFoundException e)
		{	
			System.out.println(" File does not exists " + e);
		}
		catch (IOException e)
		{	
			System.out.println(" I/O error " + e);
		}
		catch	(NamingException e)
		{
			System.out.println("Naming Exception : " + e);
		}
		finally
		{
			try
			{
				if (nis != null) nis.close();
				if (fis	!= null) fis.close();
			}
			catch (IOException e)
			{	
				System.out.println(" I/O error " + e);
			}
	  } 
	}

	/**
	 * Returns the file's bytes or null. File.length gives 0 for a missing file as well as an empty
	 * one, so both return null before any open. One read call fills the array; null also comes
	 * back on -1 or any I/O error.
	 */
	private byte[] getFileStream(String fileName)
	{
		long len = 0;
		try
		{
			len = (new File(fileName)).length();
			if (len == 0) { return null; }
		}
		catch (NullPointerException e)
		{
			return null;
		}
		FileInputStream fis  = null;
		try
		{
			fis =  new FileInputStream(fileName);
			byte[] fileStream = new byte[(int)len];
			int status	=fis.read(fileStream);
			if (status == -1)
			{
				return null;
			}
			else
			{
				return fileStream;
			}
		}
		catch (FileNotFoundException e)
		{
			return null;
		}
		catch (IOException e)
		{
			return null;
		}
	}
	/**
	 * Creates the psStream object "ConfigStreams.Parameters.PolicySystem." + ou1, holding
	 * twfactor.cfg as psFactors and twapps.cfg as psTwApps, each only when that file is non-empty,
	 * plus ingFactors as psControlParams. The parent containers must already exist; in installPS,
	 * addOU runs first.
	 */
	private boolean addFactors(String ou1, String dirPath)
	{
		String ingFactors = "4|3|5|2920|90|1|0|0|0|0|56|15|60|0|0";
		
		// The separator lets file names be appended directly: with "/" as separator, "/opt/cfg"
		// becomes "/opt/cfg/".
		if( (dirPath.endsWith(File.separator))== false)
		{
			dirPath += File.separator;
		}
		byte[] factorStream = getFileStream(dirPath + "twfactor.cfg"); 
		byte[] twAppsStream = getFileStream(dirPath + "twapps.cfg"); 

		String dn = "ConfigStreams.Parameters.PolicySystem." + ou1;
		try
		{
			Attributes attrs = new BasicAttributes();	
			attrs.put("Object Class", new NdsClassName("psStream"));
			if (factorStream !=  null)
			{
				attrs.put("psFactors", new NdsOctetString(factorStream));
			}

			if (twAppsStream !=  null)
			{
				attrs.put("psTwApps", new NdsOctetString(twAppsStream));
			}
		
			attrs.put("psControlParams",new NdsCaseIgnoreString(ingFactors));
			ctx.createSubcontext(dn, attrs);
		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			return false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			return false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			return false;
		}
		return true;
	}
	/**
	 * Creates "Jcma." + ou1 with psAddr as admin address, update port 8000, and the two router
	 * types as values of one multi-valued attribute.
	 */
	private boolean addJCMA(String ou1, String psAddr)
	{
		boolean status = true;

		String dn = "Jcma.";
		dn += ou1;
		try
		{
			Attributes attrs = new BasicAttributes();	
			attrs.put("Object Class", new NdsClassName("novell CMA"));
			attrs.put("novell:AdminIPAddress",new NdsCaseIgnoreString(psAddr));
			attrs.put("novell:UpdatePortNumber", new NdsInteger(8000));

			Attribute routerTypes = new BasicAttribute("novell:AvailableRouterTypes",new NdsCaseExactString("CAJUN2.1.1"));

			routerTypes.add(new NdsCaseExactString("IOS11.2"));

			attrs.put(routerTypes);
		
			ctx.createSubcontext(dn, attrs);
		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}

		return status;
	}
	/**
	 * Creates "QosService." + psName, with every DN-valued attribute pointing at dnOfOU. uninstall
	 * "1" marks an evaluation: psEval 1 and psTime as the current time in seconds since the epoch.
	 * Any other value needs a valid License from pathToLic and stores psEval 0 with psTime as the
	 * licensed node count, so what psTime means depends on psEval.
	 */
	private boolean addQosService(	String psName, 
									String dnOfOU, 
									String uninstall, 
									String pathToLic	)
	{
		boolean status = true;

		String dn = "QosService.";

		dn += psName;

		try
		{
			Attributes attrs = new BasicAttributes();	

			attrs.put("Object Class", new NdsClassName("denQoSService"));
			attrs.put("denQoSName", new NdsCaseIgnoreString("Policy Server"));
			attrs.put("psQosLocation", new NdsDistinguishedName(dnOfOU));

			attrs.put("denQoSType",new NdsCaseIgnoreString("Policy Server"));
			attrs.put("denQoSServicesContained",
			   new NdsDistinguishedName(dnOfOU));

			attrs.put("denServiceErrorCode", new NdsInteger(0));

			attrs.put("denServiceErrorDescription", 
						new NdsCaseIgnoreString("Unused"));

			attrs.put("denServiceType",new NdsCaseIgnoreString("Unused"));

			attrs.put( "denServicesContained",
			   new NdsDistinguishedName(dnOfOU));

	    	attrs.put("denServiceCreationClassName", 
			new NdsCaseIgnoreString("Unused"));

			attrs.put("denServiceName",new NdsCaseIgnoreString("Unused"));

			attrs.put("denServiceURL",new NdsCaseIgnoreString("Unused"));

			attrs.put("denStarted", new NdsBoolean(true));

			attrs.put(	"denStartMode", 
						new NdsCaseIgnoreString("Unused"));

			attrs.put("CIM:Status",new NdsCaseIgnoreString("Unused"));

			attrs.put( "CIM:Caption",new NdsCaseIgnoreString("Unused"));

			if ((uninstall.equals("1")) == true)
			{
				attrs.put("psEval",new NdsInteger(1));
		
				// getTime is in milliseconds; dividing by 1000 gives seconds, which are then
				// narrowed to int for NdsInteger.
				int sec = (int)(new Date().getTime()/1000);
				attrs.put("psTime",new NdsInteger(sec));
			}
			else
			{
				License lis = new License(pathToLic);
				boolean valid = lis.IsValid();
				if (valid != true)
				{ 
					err = "Failed to retreive license";
					// Returns before createSubcontext, so no service object exists when the
					// license check fails.
					return false;
				}
				attrs.put("psEval",new NdsInteger(0));
				attrs.put("psTime",new NdsInteger(lis.getLicNodes()));
			}
	
			ctx.createSubcontext(dn, attrs);
		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}

		return status;
	}
	/**
	 * Creates "ServiceAdmin.Parameters.PolicySystem." + psName, filling the ten attributes named
	 * in qosAdminAttr by position, with fullDNofPS as server name and adminIP as server address.
	 * GetPSAddr later reads psPolicyServerAddress back.
	 */
	private boolean addServiceAdmin(	String fullDNofOU, 
										String psName,
										String fullDNofPS,
										String adminIP)
	{
		boolean status = true;

		final String qosAdminAttr[] = new String[]
		{
			"psNativeClientTable",
			"psNativeServerTable",
			"psNativeAppsTable",
			"psNativeUserTable",
			"psClassMsrmntEnable",
			"psAuditLogSize",
			"psAuditLogFile",
			"psWaitTime",
			"psPolicyServerName",
			"psPolicyServerAddress",
		};
												
		String dn = "ServiceAdmin.Parameters.PolicySystem.";
		dn += psName;
		try
		{
			Attributes attrs = new BasicAttributes();	
			attrs.put("Object Class", new NdsClassName("psServiceAdmin"));
			attrs.put(qosAdminAttr[0], new NdsInteger(1));
			attrs.put(qosAdminAttr[1], new NdsInteger(1));
			attrs.put(qosAdminAttr[2], new NdsInteger(1));
			attrs.put(qosAdminAttr[3], new NdsInteger(1));
			attrs.put(qosAdminAttr[4], new NdsInteger(1));
			attrs.put(qosAdminAttr[5], new NdsInteger(1000));	  
			attrs.put(qosAdminAttr[6], new NdsCaseIgnoreString("tware.log"));
			attrs.put(qosAdminAttr[7], new NdsInteger(60));
			attrs.put(qosAdminAttr[8], new NdsCaseIgnoreString(fullDNofPS));
			attrs.put( qosAdminAttr[9],new  NdsCaseIgnoreString(adminIP));
			ctx.createSubcontext(dn, attrs);
		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + dn + ". " + e.toString();
			status = false;
		}

		return status;
	}
	/**
	 * Returns the first value of attrName on fullDN when it is an NdsInteger, and 0 when the
	 * attribute is absent, holds another type or cannot be read (only the read failure sets err),
	 * so callers cannot tell a stored 0 from these cases.
	 */
	public int GetIntValue(String fullDN, String attrName)
	{
		int rID=0;
		final String qosServiceAttr[] = new String[] {
			attrName,
			null
		};
		try 
		{
			Attribute attr2 = ctx.getAttributes(fullDN,qosServiceAttr).get(attrName);
			if (attr2 == null) return 0;
			NdsAttributeValue val = (NdsAttributeValue)attr2.get(); 
			if (val instanceof NdsInteger)
				rID = ((NdsInteger)val).intValue();
		}
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
		}
		return rID;
	}

	/**
	 * Same pattern for a DN: the first value's distinguished name, or null when absent, of another
	 * type or unreadable.
	 */
	public String GetDNValue(String fullDN, String attrName)
	{
		String value = null;
		final String qosServiceAttr[] = new String[] {
			attrName,
			null
		};
		try 

		{
			Attribute attr2 = ctx.getAttributes(fullDN,qosServiceAttr).get(attrName);
			if (attr2 == null) return null;
			NdsAttributeValue val = (NdsAttributeValue)attr2.get(); 
			if (val instanceof NdsDistinguishedName)
				value = ((NdsDistinguishedName)val).getDistinguishedName();
			else
				value = null;
		}
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
			value = null;
		}
		return value;
	}
	/**
	 * Appends every DN-typed value of attrName to vectDNs, skipping other types. Returns true also
	 * when the attribute is absent, leaving vectDNs unchanged; false only on a naming error,
	 * possibly after some values were appended.
	 */
	public boolean GetDNValueMulti(	String fullDN, 
						String attrName, 
						Vector vectDNs)
	{
		boolean status = true;
		String value = null;
		final String qosServiceAttr[] = new String[] {
			attrName,
			null
		};
		try
		{
			Attributes attrs = ctx.getAttributes(fullDN,qosServiceAttr);
			Attribute attr2 = attrs.get(qosServiceAttr[0]);
			if (attr2 == null) return status;
			NamingEnumeration ne = attr2.getAll();
			while (ne.hasMore())
			{
				NdsAttributeValue val = (NdsAttributeValue)ne.next();
				if (val instanceof NdsDistinguishedName)
				{
					value = ((NdsDistinguishedName)val).getDistinguishedName();
					vectDNs.addElement(value);
				}
			} 
		}
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
			status = false;
		} 
		return status;
	}
	/**
	 * Returns the first value as text for case-ignore or case-exact strings, and null for absence,
	 * any other type or a read error.
	 */
	public String GetStringValue(String fullDN, String attrName)
	{
		String value = null;
		final String qosServiceAttr[] = new String[] {
			attrName,
			null
		};
		try 
		{
			Attribute attr2 = ctx.getAttributes(fullDN,qosServiceAttr).get(attrName);
			if (attr2 == null) return null;
			NdsAttributeValue val = (NdsAttributeValue)attr2.get(); 
			if (val instanceof NdsCaseIgnoreString)
				value = ((NdsCaseIgnoreString)val).getCaseIgnoreString();
			else if (val instanceof NdsCaseExactString)
				value = ((NdsCaseExactString)val).getCaseExactString();
			else
				value = null;
		}
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
			value = null;
		}
		return value;
	}
	/**
	 * Collects the dotted address strings found in fullDN's Network Address values. Returns an
	 * empty vector when there is no such attribute and null on a naming error.
	 */
	public Vector GetIPAddress(String fullDN)
	{
		String value = "";
		Vector vectIPs = new Vector();
		final String qosServiceAttr[] = new String[] {
			"Network Address",
			null
		};
		try
		{
			Attributes attrs = ctx.getAttributes(fullDN,qosServiceAttr);
			Attribute attr2 = attrs.get(qosServiceAttr[0]);
			if (attr2 == null) return vectIPs;
			NamingEnumeration ne = attr2.getAll();
			while (ne.hasMore())
			{
				NdsAttributeValue val = (NdsAttributeValue)ne.next();
				if (val instanceof NdsNetAddress)
				{
					NdsNetAddress net = (NdsNetAddress)val;
					{
						byte[] iOut = new byte[2];	
						if (net != null)
						{
							long addrtype = net.getType();
							long len = net.getLength();
							byte[] baddr  = net.getAddress();
							// TCP addresses: 2 port bytes followed by 4 IP bytes
							if ((addrtype == NT_TCP) && (len == 0x06))
							{
								byte first = baddr[2];
								value = String.valueOf(first & 0xFF) + ".";
								byte second  = baddr[3];
								value += String.valueOf(second & 0xFF) + ".";
								byte third  = baddr[4];
								value += String.valueOf(third & 0xFF) + ".";
								byte fourth   = baddr[5];
								value += String.valueOf(fourth & 0xFF);
                                vectIPs.addElement(value);
								value = "";
							}       
		
						}
					}
				}
			} 
		} 
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
			vectIPs = null;
		} 
		return vectIPs;
	}
	//Gets the monitor and its corresponding IP
	public boolean GetMonitors(String psObjDN, Vector vMonNames, Vector vMonAddrs)
	{
		String monDN;
		String monName="";
		String monAddr="";
		String rootName="";
		String rootDN="";

		// Monitors are looked up under the parent of psObjDN: "PS1.Org" gives rootName "Org" and
		// searches "QosDevice.QosDeviceContainer.PolicySystem.Org" for psnVendor 256, the value
		// installMonitor writes. Without a dot rootName stays "".
		int dotSep = psObjDN.indexOf('.');
		if (dotSep != -1)
		{
		rootName = psObjDN.substring(dotSep+1);
		}
		rootDN="QosDevice.QosDeviceContainer.PolicySystem." + rootName;
       
        NamingEnumeration ne = getChildren(rootDN, "(psnVendor=256)", ONELEVEL_SCOPE);
        try
        {   
            while ((ne != null) && (ne.hasMore()))
            {
                SearchResult sr = (SearchResult)ne.next();
                monDN = sr.getName();
				//Removing the naming attribute of the monitor
				monName=monDN.substring(0,monDN.indexOf('.'));
 				vMonNames.addElement(monName) ;
				// A monitor without an address still has its name added, so vMonNames and
				// vMonAddrs line up by index only while every monitor has an address. Naming
				// errors during enumeration end the loop silently, and the method returns true in
				// every case.
				monAddr = GetStringValue(sr.getName(),"novell:AdminIPAddress");
				if(monAddr != null)
				{ 
					vMonAddrs.addElement(monAddr);
				} 
            }   
        }   
        catch (NamingException e) { }
        return true;
	} 

	/**
	 * Appends two strings to vInfo: psEval, then psTime, or "0" when psEval is 1. An evaluation
	 * install gives ["1","0"], a 50-node license ["0","50"]. Missing values read as 0, and the
	 * result is always true.
	 */
	public boolean GetLicense(String fullDN, Vector vInfo)
	{
		int eval = 0;
		int time = 0;
		eval = GetIntValue(fullDN, "psEval");
		if (eval != 1) 
		{
			time = GetIntValue(fullDN, "psTime");
		}
		String s = String.valueOf(eval);
		String d = String.valueOf(time);
		vInfo.addElement(s);
		vInfo.addElement(d);
		return true;
	} 
	/**
	 * Reads back the address addServiceAdmin stored; null if absent or unreadable.
	 */
	public String GetPSAddr(String psDN)
	{
		String addr;
		addr = GetStringValue(psDN, "psPolicyServerAddress");
		return addr;
	} 

	/**
	 * Replaces psEval with 0 and psTime with a node count chosen from the license file at
	 * pathToLic and the installed values. An invalid license returns false before anything is
	 * changed.
	 */
	public boolean SetLicense(String fullDN, String pathToLic)
	{
		boolean bResult = true;
		String objDN = fullDN;
		try 
		{
			int nodes = 0;
			Attributes attrs = new BasicAttributes();	
			License lis = new License(pathToLic);
			boolean valid = lis.IsValid();
			if (valid != true) 
			{ 
				err = "Failed to retreive license from disk";
				return false;
			}
			Vector vInfo = new Vector();
			bResult = GetLicense(fullDN, vInfo);
			if (bResult != true) 
			{ 
				err = "Failed to retreive installed license info";
				return false;
			}
			else
			{
				int nd =0;
				// For an installed license: installed 50 and disk 100 gives 100; a disk count of
				// 99999 always wins; an installed 99999 stays when the disk has any other count.
				// An evaluation install, where psEval is not "0", takes the disk count directly.
				if  ( ((String)vInfo.elementAt(0)).equals("0"))
	 			{
					// Parses the decimal string GetLicense produced from psTime.
					nodes = new Integer(((String)vInfo.elementAt(1))).intValue();
					nd = lis.getLicNodes();
					if (nd == 99999) { nodes = 99999;}
					else if (nodes != 99999) { nodes = lis.getLicNodes(); }
				}
				else { nodes = lis.getLicNodes(); }
			}
			attrs.put("psEval",new NdsInteger(0));
   			attrs.put("psTime",new NdsInteger(nodes));
			ctx.modifyAttributes(objDN, DirContext.REPLACE_ATTRIBUTE, attrs );
		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Failed to create object = " + objDN + ". " + e.toString();
			bResult = false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + objDN + ". " + e.toString();
			bResult = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + objDN + ". " + e.toString();
			bResult = false;
		} 
		return bResult;
	} 

 	/**
 	 * Fills three parallel vectors, one entry per address of each server in psDN's LDAP Server
 	 * List: the address, its port as a string and the leftmost name of the host server DN.
 	 * Example: one server whose host is "SRV.Org", with no port set and two addresses, adds two
 	 * entries, each with port "389" and base name "SRV". Servers without a host or addresses add
 	 * nothing.
 	 */
 	public boolean GetLDAPInfo(String psDN, Vector vIPAddrs, Vector vPorts, Vector vBaseDNs)
	{
		Vector vLDAPDNs = new Vector();
		Vector vBaseDN  = new Vector();
		String attr;
		if (GetDNValueMulti(psDN, "LDAP Server List", vLDAPDNs) != true) return false;
		int count = vLDAPDNs.size();
		if  (count == 0) return true;
		
		for(int i=0; i < count; i++)
		{
			attr = (String)vLDAPDNs.elementAt(i);
			int port = GetIntValue(attr, "LDAP TCP Port");
			// GetIntValue returns 0 both for a missing port and for an error; both fall back to
			// the standard LDAP port 389.
			if (port == 0) { port = 389; }
			attr = GetDNValue(attr, "LDAP Host Server");
			if (attr != null)
			{
				// Keeps the part before the first dot, the leftmost name of the host DN.
				String hostName = attr.substring(0, attr.indexOf('.')); 
				Vector ips = GetIPAddress(attr);
				if (ips != null)
				{
					int vecCount = ips.size();
					for (int k=0; k < vecCount; k++)
					{
						attr = (String)ips.elementAt(k);
						String pt = String.valueOf(port);
						vIPAddrs.addElement(attr);
						vPorts.addElement(pt);
						vBaseDNs.addElement(hostName);
					}
				}
			} 
		}
		return true;
	} 
	/**
	 * Appends fullDN's addresses; false when the lookup failed or found none, true otherwise.
	 */
	public boolean GetServerAddr(String objSvrDN, Vector vIPAddrs)
	{
		Vector vIPs = new Vector();
		String attr;
		vIPs = GetIPAddress(objSvrDN);
		if (vIPs == null) return false;
		int count = vIPs.size();
		if  (count == 0) return false;
		
		for(int i=0; i < count; i++)
		{
			attr = (String)vIPs.elementAt(i);
			vIPAddrs.addElement(attr);
		}
		return true;
	} 
  	/**
  	 * Returns the first Object Class value as a plain string, "" when that value is none of the
  	 * three handled types, and null on a naming error.
  	 */
  	private String getClassType(String fullDN)
	{
		String value = "";
		final String qosServiceAttr[] = new String[] {
			"Object Class",
			null
		};
		try 
		{
			Attribute attr2 = ctx.getAttributes(fullDN,qosServiceAttr).get(qosServiceAttr[0]);
			NdsAttributeValue val = (NdsAttributeValue)attr2.get(); 
			if (val instanceof NdsCaseIgnoreString)
				value = ((NdsCaseIgnoreString)val).getCaseIgnoreString();
			else if (val instanceof NdsCaseExactString)
				value = ((NdsCaseExactString)val).getCaseExactString();
			else if (val instanceof NdsClassName)
				value = ((NdsClassName)val).getClassName();			
		}
		catch (NamingException e)
		{
			err = "Failed to get object = " + fullDN + ". " + e.toString();
			value = null;
		}
		return value;
	}

	/**
	 * Converts a dotted NDS name to comma form by asking the directory for the class of each
	 * suffix. For "ou1.org1": "ou1.org1" is an Organizational Unit, giving "OU=ou1,"; then "org1"
	 * is an Organization, giving "O=org1,"; cutting the trailing comma gives "OU=ou1,O=org1".
	 * Parts whose class is not Country, Organization, Organizational Unit or Locality are left
	 * out. Each part costs one directory read.
	 */
	public String convertToDN(String name)
	{
		String strName = name;
        String c = "";
		String outStr = "";
        StringTokenizer strTok = new StringTokenizer(strName, ".");
		while(strTok.hasMoreTokens())
		{
			c=strTok.nextToken();
			String classType = getClassType(strName);
			if (classType.equalsIgnoreCase("Country")) { outStr += "C=" + c + ","; }
			if (classType.equalsIgnoreCase("Organization")) { outStr += "O=" + c + ","; }
			if (classType.equalsIgnoreCase("Organizational Unit")) { outStr += "OU=" + c + ","; }
			if (classType.equalsIgnoreCase("Locality")) { outStr += "L=" + c + ","; }

            int nDot = strName.indexOf(".");
			if (nDot == -1) { break; }
			strName = strName.substring(nDot+1);
		}
		strName = outStr.substring(0, outStr.length()-1);
        return strName;
	}
    /**
     * Creates an Organizational Unit at ouLoc + '.' + ouName with OU value "ou=" + ouLoc.
     * installPS passes psName as ouName and dnOfOU as ouLoc, so the DN equals its strFullDN. An
     * existing object gets a message saying so instead of the exception text.
     */
    public  boolean addPSContainer(DirContext ctx, String ouName, String ouLoc)
    {
		boolean status = true;

		String ou = "";

        BasicAttribute oc = new BasicAttribute("Object Class");
        oc.add(new NdsClassName("Organizational Unit"));

	    try 
	    {
           ou = ouLoc + '.' +  ouName;
           String OUName="ou=" + ouLoc;
           BasicAttribute named = new BasicAttribute("OU",
                                   new NdsCaseIgnoreString(OUName));

           Attributes attrs = new BasicAttributes();
           attrs.put(oc);
           attrs.put(named);

           ctx.createSubcontext(ou, attrs);
        } 
	    catch (NameAlreadyBoundException e)
	    {
			err = "Policy Server Object " + ou + " already exists";
			status = false;
	    }
	    catch (InvalidAttributesException e)
		{
			err = "Failed to create ou = " + ou + ". " + e.toString();
			status = false;
	    }
	    catch (NamingException e)
		{
			err = "Failed to create ou = " + ou + ". " + e.toString();
			status = false;
	    }
		return status;
	}
	public static int ConvertIPAddrToLong(String IPAddress)
	{ 
	
 		int nRetVal;
		String s1="", s2="", s3="", s4="";
		 
		StringTokenizer strTok = new StringTokenizer(IPAddress, ".");
		s1=strTok.nextToken();
		byte b0=(new Integer(s1)).byteValue();
		s2=strTok.nextToken();
		byte b1=(new Integer(s2)).byteValue();
		s3=strTok.nextToken();
		byte b2=(new Integer(s3)).byteValue();
		s4=strTok.nextToken();
		byte b3=(new Integer(s4)).byteValue();  
		 nRetVal = (b3 & 0xff)
				| ((b2 & 0xff) << 8)
				| ((b1 & 0xff) << 16)
				| ((b0 & 0xff) << 24);
		return nRetVal;
	} 
	/**
	 * Deletes monitor fromDN from the device container beside monitorDN: "PS1.Org" with fromDN
	 * "Mon1" deletes "Mon1.QosDevice.QosDeviceContainer.PolicySystem.Org", the DN installMonitor
	 * builds. Only a monitorDN without a dot returns false; deletion failures just set err.
	 */
	public boolean uninstallMonitor(String monitorDN, String fromDN)
	{
		boolean status = true;
		String rootName="";
		String untDN = "";
		int dotSep = monitorDN.indexOf(".");
		if(dotSep != -1) { rootName = monitorDN.substring(dotSep+1); }
		else
		{
			err = "Invalid Policy Server object " + monitorDN;
			status = false;
			return status;
		}
		untDN = fromDN + ".QosDevice.QosDeviceContainer.PolicySystem." + rootName;
		try
		{
			ctx.destroySubcontext(untDN);
		}
		catch(NameNotFoundException e)
		{
			err = "Failed to delete object " + e.toString();
		}
		catch(NotContextException e)
		{
			err = "Failed to delete object " + e.toString();
		}
		catch(ContextNotEmptyException e)
		{
			err = "Failed to delete object " + e.toString();
		}
		catch(NamingException e)
		{
			err = "Failed to delete object " + e.toString();
		}
		return status;
	} 
	/**
	 * Replaces LDAP Allow Clear Text Password on the given group with true; false with err set if
	 * the modification fails.
	 */
	public boolean configLDAPGroup(String strLDAPgroup)
	{
		boolean status = true;
		try
		{
			Attributes attrs = new BasicAttributes();	
			attrs.put("LDAP Allow Clear Text Password", new NdsBoolean(true));
			ctx.modifyAttributes(strLDAPgroup, DirContext.REPLACE_ATTRIBUTE, attrs);
		}
		catch (AttributeModificationException e)
		{
			err= "Failed to modify object = " + strLDAPgroup + ".\n" + e.toString();
			status = false;
		} 
		catch (NamingException e)
		{      
			err= "Failed to modify object = " + strLDAPgroup + ".\n" + e.toString();
			status = false;
		} 
		return  status;
	}
	/**
	 * Replaces psTwApps on the ConfigStreams object with the current twapps.cfg from dirPath,
	 * leaving the other attributes addFactors set. If the file is missing or empty the
	 * modification set is empty.
	 */
	private boolean modifyFactors(String ou1, String dirPath)
	{
	    if( (dirPath.endsWith(File.separator) ) == false)
		{
			dirPath += File.separator;
		}
		byte[] twAppsStream = getFileStream(dirPath + "twapps.cfg"); 

		String dn = "ConfigStreams.Parameters.PolicySystem." + ou1;
		try
		{
			Attributes attrs = new BasicAttributes();	
			if (twAppsStream !=  null)
			{
				attrs.put("psTwApps", new NdsOctetString(twAppsStream));
			}
			ctx.modifyAttributes(dn, DirContext.REPLACE_ATTRIBUTE, attrs);
		}
	    catch (AttributeModificationException e)
		{
			err = "Failed to modify object = " + dn + ".\n" + e.toString();
			return false;
	    }
		catch (NamingException e)
		{
			err = "Failed to modify object = " + dn + ".\n" + e.toString();
			return false;
		}
		return true;
	}
	/**
	 * Deletes ou1 and everything below it depth-first: each child goes through a recursive call
	 * before ou1 itself is deleted. If enumerating the children fails, ou1 stays in place and true
	 * is returned; deletion errors only set err, so the result is always true.
	 */
	public boolean uninstallPS(String ou1)
	{
		boolean status = true;

		NamingEnumeration ne = getChildren(	ou1, 
				"(Object Class=*)", ONELEVEL_SCOPE);
			try
		{
			while( (ne != null) && (ne.hasMore()) )
			{
				SearchResult sr = (SearchResult)ne.next();
				String ou2 = sr.getName();
				
				// The recursive result is ignored; a child that cannot be deleted makes its
				// parent's deletion fail with ContextNotEmptyException.
				uninstallPS(ou2);
			}
		}
		catch(NamingException e2)
		{
			return true;
		}
		try
		{
	    	ctx.destroySubcontext(ou1);
		}
		catch(NameNotFoundException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(NotContextException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(ContextNotEmptyException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		catch(NamingException e)
		{
	    	err = "Failed to delete object " + e.toString();
		}
		return status;
	}
	/**
	 * Creates a CIM Router object named monitorName in the device container beside fullDNofPS:
	 * "PS1.Org" with "Mon1" gives "Mon1.QosDevice.QosDeviceContainer.PolicySystem.Org". psnVendor
	 * 256 is what GetMonitors searches for. An existing object gets a message of its own.
	 */
	public boolean installMonitor(	String fullDNofPS, 
									String monitorName,
									String monitorIP)
	{
		boolean status = true;
		String rootName="";
		String monDN = "";
		int dotSep = fullDNofPS.indexOf(".");
		if(dotSep != -1) { rootName = fullDNofPS.substring(dotSep+1); }
		else
		{
			err = "Invalid Policy Server object " + fullDNofPS;
			status = false;
			return status;
		}
		monDN = monitorName + ".QosDevice.QosDeviceContainer.PolicySystem." + rootName;
	
		try 
		{
			Attributes attrs = new BasicAttributes();	
			attrs.put("Object Class", new NdsClassName("CIM Router"));
			attrs.put("novell:ConfigurationParseClass", new NdsCaseExactString("Unused"));
			attrs.put("psDeviceName", new NdsCaseIgnoreString(monitorName));
			attrs.put("psSoftwareVersion",new NdsCaseIgnoreString(monVersion));
			attrs.put("psnVendor", new NdsInteger(256));
			attrs.put("novell:AdminIPAddress",new NdsCaseIgnoreString(monitorIP));
			attrs.put("CIM:Configuration",new NdsCaseExactString("Unused"));
			attrs.put("CIM:DeviceErrorCode", new NdsInteger(0));
			attrs.put("CIM:DeviceErrorDescription",new NdsCaseExactString("Unused"));
			attrs.put("CIM:NetworkingSoftwareVersion",new NdsCaseExactString("Unused"));
			attrs.put("CIM:InitialLoadInfo",new NdsCaseExactString("Unused"));
			attrs.put("CIM:CreationClassName",new NdsCaseExactString("CIM Router"));
			attrs.put("CIM:Status",new NdsCaseIgnoreString("Unused"));
			attrs.put("CIM:Caption",new NdsCaseIgnoreString("Unused"));

			ctx.createSubcontext(monDN, attrs);

		}
	    catch (NameAlreadyBoundException e)
		{
			err = "Monitor Object " + monDN + " already exists";
			status = false;
	    }
		catch (InvalidAttributesException e)
		{
			err = "Failed to create object = " + monDN + ". " + e.toString();
			status = false;
		}
		catch (NamingException e)
		{
			err = "Failed to create object = " + monDN + ". " + e.toString();
			status = false;
		}
		return status;
	}
	//installs a Policy Server
	public boolean installPS(	String psName,
								String dnOfOU,
								String psAddr,
								String pathToFactors,
								String uninstall,
								String pathToLic	)
	{
		// Steps run in order and stop at the first failure; objects made by earlier steps are not
		// undone. strFullDN, dnOfOU + '.' + psName, is the container every later object is placed
		// under.
		boolean status = true; 
		String strFullDN;
		strFullDN = dnOfOU + '.' + psName;
		status = addPSContainer(ctx, psName, dnOfOU);
		if(!status) return status;
		// The DNs used later by addServiceAdmin and addFactors assume this created
		// Parameters.PolicySystem under strFullDN.
		status = addOU(ctx, strFullDN, pathToFactors);
		if(!status) return status;
		// Passing strFullDN twice names the object "QosService." + strFullDN, the one remove
		// deletes when handed the same DN.
		status = addQosService(	strFullDN, 
								strFullDN,
								uninstall,
								pathToLic);
		if(!status) return status;
		status = addJCMA(strFullDN, psAddr);
		if(!status) return status;
		// dnOfOU becomes psPolicyServerName and psAddr becomes psPolicyServerAddress.
		status = addServiceAdmin(	strFullDN,
									strFullDN,
									dnOfOU,
									psAddr		);
		if(!status) return status;
		status = addFactors(strFullDN, pathToFactors);
		if(!status) return status;
		return status;
	}

	/**
	 * Refreshes psTwApps on "ConfigStreams.Parameters.PolicySystem." plus psDN without its first
	 * part. A DN without a dot returns false without setting err.
	 */
	public boolean upgradePS(	String psDN,
								String factorPath)
	{
		boolean status = true;

		String rootName="";
		int dotSep = psDN.indexOf('.');
		if(dotSep != -1) { rootName = psDN.substring(dotSep+1); }
		else
		{
			status = false;
			return status;
		}
		status = modifyFactors(rootName, factorPath);
		if(!status) return status;

		return status;
	}
	public boolean extend( String xDir, String lNDir )
	{   
		boolean status = true;

		return status;
	}
	/**
	 * Loads the schema root into schemaRoot and reports the installed schema version in err as
	 * "1.00", "1.01" or "unknown". Returns true once the denQoSService class is readable, false if
	 * the schema root or that class cannot be read. If ASN1Name has no values, err keeps its
	 * previous text.
	 */
	public boolean schemaExtended()
	{
		boolean status = true;
		// -1 stands for no non-zero byte found: an all-zero value leaves it and maps to "1.00",
		// while a value ending 0x01, 0x00 scans back past the zero to 0x01 and maps to "1.01".
		byte ch = -1;
	    try
		{
			schemaRoot = ctx.getSchema("");
		}
		catch(OperationNotSupportedException e1)
		{
			err =  "Failed to access schema root. " + e1.toString();
			status = false;
			return status;
		}
		catch(NamingException e)
		{
			err =  "Failed to access schema root. " + e.toString();
			status = false;
			return status;
		}
		// the last non-zero byte of the class's ASN1Name tells the schema version
		try 
		{
			Attribute attr2 = schemaRoot.getAttributes("denQoSService.classes").get("ASN1Name");
			NamingEnumeration ne = attr2.getAll();
			if(ne.hasMore())
			{ 
				NdsOctetString val = (NdsOctetString)ne.next();
				byte byteVal[] = val.getOctetString();
				int byteSize = byteVal.length;
				if (byteSize != 0)
				{ 
					for (int j = byteSize-1; j >=0; j--) { if (byteVal[j] != 0) { ch = byteVal[j]; break; } }
				}
				else
				{
					err = "1.00"; return true;
				}
				switch (ch)
				{
				case -1 : err = "1.00"; break;
				case 0x01 : err = "1.01"; break;
				default : err = "unknown"; break;
				}
			}
		}
		catch (OperationNotSupportedException e)
		{
			err = "Failed to get schema definition. " + e.toString();
			status = false;
		} 
		catch (NamingException e)
		{
			err = "Schema not extended. " + e.toString();
			status = false;
		} 
		return status;
	} 
	/**
	 * Opens ctx with the NDS initial context factory and the given provider URL; the other
	 * directory methods use ctx, so this must succeed first. Hashtable rejects null values, so a
	 * null url lands in the NullPointerException catch. Communication and authentication failures
	 * get messages of their own.
	 */
	public boolean ConnectToServer(String url)
	{
		try
		{
			try
			{
			    env.put(Context.INITIAL_CONTEXT_FACTORY, "com.novell.service.nds.naming.NdsInitialContextFactory"); 
				env.put(Context.PROVIDER_URL, url);
			}
		        catch ( NullPointerException e )
        		{
				err = e.toString();
				return false;
			}
			ctx = new InitialDirContext(env);
		}
		catch ( CommunicationException e )
        {   
			err = "Failed to communicate with NDS LDAP Server. " + e.toString();
            return false;
        }   
		catch ( AuthenticationException e )
        {   
			err = "Failed to authenticate with given credentials. " + e.toString();
            return false;
        }   
		catch ( NamingException e )
        {   
			err = e.toString();
            return false;
        }   
		return true;
	}
//Constants
	public static int OBJECT_SCOPE;
	/**
	 * These match the JNDI SearchControls values: OBJECT_SCOPE above keeps its default 0, ONELEVEL
	 * is 1 and SUBTREE 2. They are not final, so reassigning one changes every search here that
	 * uses it.
	 */
	public static int ONELEVEL_SCOPE = 1;
	public static int SUBTREE_SCOPE = 2;
}
