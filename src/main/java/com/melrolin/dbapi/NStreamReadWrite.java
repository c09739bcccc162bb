/*
 * Moves the bytes of one stream-valued attribute of a directory object between the tree and a
 * local file, and also reads that attribute as text. WriteStreamsToFile and WriteFileToStream each
 * resolve the object through NDirContext, then hand the context to a private copy method. The
 * upload path first overwrites the attribute with ClearDataStream. GetServerDataStream opens the
 * same attribute as a line reader, and parsestream scans configuration lines one at a time. It
 * keeps its place in the state field between calls, so lines must be passed in order to a single
 * instance.
 */
package com.melrolin.dbapi;

import com.novell.java.io.DataAccessable;
import com.novell.java.io.NOutputStream;
import com.novell.service.nds.NdsStream;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.DirContext;
import javax.naming.directory.ModificationItem;

public class NStreamReadWrite
{
	// attribute name
	private  String AttrName;
	// tree name
     private  String treeName; 
	 /**
	  * Path of the object in the tree whose attribute holds the stream.
	  */
	 private  String ndsObjectName;
	//file Name
	private String fileName;
	 // a variable used to get non- trafficware server config parameters
	private int state;

	// number of bytes to be read at a time from data stream
	private static final int BUFSIZE = 1024;

	public NStreamReadWrite ( String Tname, String ONname, String At, String FName)
	{
		treeName = Tname;		
		ndsObjectName = ONname;
		AttrName = At;
		fileName = FName;
		// parsestream starts outside any section until it sees the [IP_INTERFACES] header.
		state = 0;
	}

/**
 * Downloads the attribute's stream into fileName, creating or overwriting the file before the
 * attribute is even fetched. Errors are printed, not returned, so a failed copy still lets
 * WriteStreamsToFile report true. The finally block closes the passed context too, so it cannot be
 * reused afterwards.
 */
private  void UpdateFileFromTrafficwareDataStream( DirContext context )
	{
	  int count;
    byte buffer[] = new byte[BUFSIZE];
    BufferedInputStream buffinputstream = null;
    FileOutputStream fis = null;
    NdsStream ndsstream = null;

    String[] attrID = new String[] { AttrName };
    Attributes attrs = null;
    Attribute at = null;

    try
    {
			// create a file output stream 
			fis = new FileOutputStream( fileName );
	    // The empty name refers to the context's own object, and only the one attribute is
	    // requested.
	    attrs = context.getAttributes( "", attrID );
			// Attribute object
			at = attrs.get( attrID[0] );
        // The cast expects the attribute value to be an NdsStream. A missing attribute leaves at
        // null, and the NullPointerException is not caught here but passes to the caller after the
        // finally block runs.
        ndsstream = (NdsStream) at.get();
			/* convert the nds_stream object to a BufferedInput Stream object 
	   	 * to be able to read the stream        */           
   	 	buffinputstream = new BufferedInputStream(ndsstream.getInputStream(), BUFSIZE);
       /* now write the input stream (streams neccessary Trafficaware 
	 	    server data) to the file     */
      do { 
	       // read returns -1 at the end and may return fewer than BUFSIZE bytes, so only count
	       // bytes are written; a 2500-byte stream gives 1024, 1024, 452, then -1.
	       count = buffinputstream.read(buffer, 0, BUFSIZE);
	       if (count != -1) 
	       {
		 			fis.write(buffer,0, count); 
	    	  }
			 } while (count != -1);
		}
		catch ( FileNotFoundException e ) 
	{
    System.out.println(new StringBuffer().append("File does not exists : ").append(e).toString());
  }
  catch ( IOException ex )
  {
    System.out.println(new StringBuffer().append("I/O error : ").append(ex).toString());
  }
  catch ( NamingException t )
  {
    System.out.println(new StringBuffer().append("Naming Exception : ").append(t).toString());
  }
    finally
  {
     // The file, the reader and the context are closed in turn; an exception from one close skips
     // the closes after it.
     try
     {
        if ( fis != null )
          fis.close();
        if ( buffinputstream != null )
          buffinputstream.close();
        if ( context != null )
          context.close();
     }
     catch ( IOException iOE )
     {
        System.out.println(new StringBuffer().append("I/O error during close : ").append(iOE).toString());
     }
     catch ( NamingException t )
     {
        System.out.println(new StringBuffer().append("Naming Exception : ").append(t).toString());
     }
  
  }
}

/**
 * Uploads fileName into the attribute by wrapping the fetched value in an NOutputStream, 256 bytes
 * at a time. Unlike the download path, it leaves the context open.
 */
private void UpdateFileToTrafficwareDataStream( DirContext context )
	{
		int count;
  	byte buffer[] = new byte[256];
  	FileInputStream fis = null;
  	NOutputStream nos = null;
  	NdsStream ndsstream = null;

  	String[] attrID = new String[] { AttrName };
  	Attributes attrs = null;
  	Attribute at = null;
  	Object obj = null;

  	try
  	{
		attrs = context.getAttributes( "", attrID ); 
		at = attrs.get( attrID[0] );
		obj = at.get();
         ndsstream = (NdsStream) obj;
				 // The same attribute value is used as the output target, so the data goes into
				 // the stream fetched after ClearDataStream ran.
				 nos = new NOutputStream( (DataAccessable) obj );
		fis = new FileInputStream( fileName );
      do {
         // read fills up to 256 bytes and returns -1 at end of file, which ends the loop without a
         // write.
         count = fis.read(buffer);
         if ( count != -1 )
         {
					 nos.write(buffer,0, count);
         }
      } while(count != -1);
  }
  catch ( FileNotFoundException e )
  {
    System.out.println(new StringBuffer().append(" File does not exists ").append(e).toString());
  }
  catch ( IOException ex )
  {
    System.out.println(new StringBuffer().append(" I/O error ").append(ex).toString());
  }
    catch ( NamingException t )
  {
    System.out.println(new StringBuffer().append("Naming Exception : ").append(t).toString());
  }
  finally
  {
     try
     {
        // The output stream is closed before the input file; an IOException from the first close
        // skips the second.
        if ( nos != null )
          nos.close();
        if ( fis != null )
          fis.close();
     }
     catch ( IOException ex )
     {
        System.out.println(new StringBuffer().append(" I/O error ").append(ex).toString());
     }
  }
	}

	/**
	 * Returns false only when the object cannot be resolved or an exception escapes the copy
	 * method; copy errors printed inside it still give true.
	 */
	public boolean WriteStreamsToFile()
  {
    DirContext context;
    NDirContext dirContext = new NDirContext(treeName, ndsObjectName);
	try {
    context = dirContext.getContextByName();
    if ( context == null )
    {
      System.out.println(new StringBuffer().append("Unable to find the DirContext ").append(ndsObjectName).toString());
		return false;
    }
    UpdateFileFromTrafficwareDataStream(context);
	}
	catch ( Exception e ) 
	{
    	    System.out.println(new StringBuffer().append("Error ").append(e).append(" while searching for DirContext ").append(ndsObjectName).toString());
		return false;
	 }
	return true;
  }
/**
 * Clears the attribute and then writes the file into it. ClearDataStream's result is ignored, so a
 * failed clear still goes on to the upload.
 */
public boolean WriteFileToStream()
	{
	DirContext context; 
	 NDirContext dirContext = new NDirContext(treeName, ndsObjectName); 
	 try {
	 	context = dirContext.getContextByName();
	    	   if ( context == null )
	    	   {
	        	  System.out.println(new StringBuffer().append("Unable to find the DirContext ").append(ndsObjectName).toString());
			  return false;
	    	   }
		   ClearDataStream(context);
		   UpdateFileToTrafficwareDataStream(context); 
	  }
		catch ( Exception e ) 
		{	
				System.out.println("Exception thrown.");
				System.out.println(e.toString());
			return false;
		}
 	return true;
}
	
/**
 * Replaces the attribute with a stream holding a single zero byte. It puts that value into the
 * attribute set fetched for AttrName, then sends the set's first enumerated attribute as a
 * REPLACE_ATTRIBUTE modification. Returns false only on a NamingException.
 */
public boolean ClearDataStream(DirContext ctx)
{
   byte[] data = { 00 };  
   NamingEnumeration attrEnum = null;
   ModificationItem mods[] = new ModificationItem[1];
   Attributes attrs = null;

   String[] attrID = new String[] { AttrName };
   try
   {
			// Add this attribute to the attribute set (clear stream)
			attrs = ctx.getAttributes( "", attrID );
      if ( ctx != null )
      {
				attrs.put(new
                                     BasicAttribute(AttrName,
                                     new NdsStream(new ByteArrayInputStream(data))));

        // The set was requested for AttrName alone, so its first enumerated attribute is the one
        // just put.
        attrEnum = attrs.getAll();
        mods[0] = new
                  ModificationItem(DirContext.REPLACE_ATTRIBUTE,
                                        (Attribute) attrEnum.next());

        // Modify the attributes
        ctx.modifyAttributes("", mods);
      }
		}
	catch ( NamingException e )
    {
        System.out.println("NamingException thrown.");
        System.out.println(e.toString());
	return false;
    }
	return true;	
}

/**
 * Feeds one configuration line through a two-state machine and returns the token after the first
 * YES on an entry line in the [IP_INTERFACES] section, or null. For "eth0 100 ETHER YES X" in that
 * section it returns "X". If YES is the last token, nextToken throws NoSuchElementException.
 */
public String parsestream (String instr )
{
        StringTokenizer st = null;
        switch( state )
        {
            default:
                break;

            // The header line only switches state and itself yields null.
            case 0: if (instr.equals("[IP_INTERFACES]") )
                        {
                            state = 1;
                            break;
                        }
                    break;
            // The state stays 1 here, so short, comment and garbage lines are skipped without
            // leaving the section.
            case 1: if ( instr.length() < 2 ) // empty or too short to hold an entry
                        {
                            break;
                        }

                        if ( instr.charAt(0) == '#') // gobble up comment lines
                        {
                            break;
                        }

                        // This checks the first character, so the line that ends the section must
                        // start with its bracket.
                        if ( instr.charAt(0) == '[') // finished ip_interfaces
                            {
                                // The closing line is not rechecked as a header, so a section
                                // header that ends the previous section is not entered.
                                state  = 0;
                                break;
                            }
                        st = new StringTokenizer(instr);

                        // Lines with fewer than four whitespace-separated tokens are skipped.
                        if ( st.countTokens() < 4 ) { // in case a blank (or garbage) line
                                                    break;
                                                    }

                        // Tokens are scanned left to right, so a YES earlier on the line wins over
                        // a later one.
                        while ( st.hasMoreTokens() ) {
                                                        String temp = (String)st.nextToken();
                                                        if ( temp.equals("YES"))
                                                            return (String) st.nextToken();
                        }

                        break;
        }


        return (null);
    }
	
/**
 * Returns a line reader over the attribute's stream that the caller must close. It returns null
 * when the object or attribute is missing or an error is printed. The context is left open.
 */
public BufferedReader GetServerDataStream()
    {
	  String[] attrID = new String[] { AttrName };
       	  DirContext ctx = null;
	  Attributes attrs = null;
	  Attribute attr = null;
    BufferedReader bufreader = null;
	  NdsStream ndsstream = null;
		 
		NDirContext dirContext = new NDirContext(treeName, ndsObjectName);
 
      try
      {
        ctx = dirContext.getContextByName();
        if ( ctx == null )
          return ( null );

        attrs = ctx.getAttributes("", attrID);
        attr = attrs.get(attrID[0]);
        if ( attr == null )
          return ( null );

        // The cast expects an NdsStream value, as in the copy methods.
        ndsstream = (NdsStream) attr.get();

		    InputStreamReader instreamreader;
   	    // The bytes are decoded with the platform default charset.
   	    instreamreader = new InputStreamReader( ndsstream.getInputStream());
      	bufreader = new BufferedReader(instreamreader);
      }
			catch ( IOException io )
			{
				System.out.println(new StringBuffer().append("I/O error : ").append(io).toString());
			}
    	catch ( NamingException e )
    	{
       		System.out.println(new StringBuffer().append("Naming Exception : ").append(e).toString());
    	}

      return ( bufreader );

}	

}
