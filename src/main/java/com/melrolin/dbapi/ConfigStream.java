package com.melrolin.dbapi;

import java.io.IOException;
import java.io.RandomAccessFile;

public class ConfigStream {
   public RandomAccessFile hFile;		// file handle
    /**
     * This is static, so all instances share it. It records the last section read or written and
     * tells lookups where the file pointer already is. Each constructor clears it.
     */
    static StringBuffer PrevSectionName = new StringBuffer(1024);

    /**
     * An open failure is swallowed and leaves hFile null. The read methods then return their
     * defaults.
     */
    public ConfigStream (String path ) throws java.io.IOException {

        try {
            hFile = new java.io.RandomAccessFile (path, "rw");
            PrevSectionName.setLength(0);
            hFile.seek(0);
        } catch (IOException e){
            hFile = null;
        }
    }

    public ConfigStream (  ) {

        try {
            hFile = new java.io.RandomAccessFile ("tconfig.ini", "rw");
            PrevSectionName.setLength(0);
            hFile.seek(0);
        } catch (IOException e){
            hFile = null;
        }
    }

    /**
     * Scans forward from the current pointer and never seeks back. Returns false at end of file.
     */
    private boolean GetSectionName(StringBuffer buf) throws java.io.IOException {
        int i;

        buf.setLength(0);
        //do until found '[' or EOF
        while(((i = hFile.read()) != (int)'[') && (i != -1))
        ; //nothing

        if( i !=(int) '[') //fEof
            return false;

        //now read the section name
        while(((i = hFile.read()) != (int)']') && (i != -1))
            buf.append ((char)i);

        if( i !=(int) ']') //fEof
            return false;

        return true;
    }


    public int GetIntValue (String section, String entry, int nDefault) throws java.io.IOException {
        boolean retcode;

        if( hFile == null)
            return nDefault;

        StringBuffer out = new StringBuffer(1024);
        // When the entry is missing, retcode is false and nDefault is kept, so "1" never reaches
        // the caller. An empty value gives 0, and a non-numeric one throws NumberFormatException.
        retcode = GetStringValue(section, entry, "1", out, 1024);

        if( retcode == true){
            if( out.toString().length() == 0) nDefault = 0;
            else  nDefault = Integer.parseInt (out.toString(),10);
        }

        out = null;
        return ( nDefault );
      }

   public  boolean  GetStringValue (String section, String entry,
            String strDefault, StringBuffer out, int nBufferSize) throws java.io.IOException {

        if( hFile == null){
            out.setLength(0);
            out.append(strDefault);
            return true;
        }

        //cmp if previously positioned section name is same as new one
        StringBuffer t1 = new StringBuffer(1024);
        StringBuffer t2 = new StringBuffer(1024);
        StringBuffer tsection= new StringBuffer(1024);
        long position = 0;

        t1.append( section);

        while( true ){
            // A section equal to PrevSectionName is searched from the current pointer without
            // rereading its header. Because nothing seeks back to 0, lookups must follow the order
            // of the file.
            if(!t1.toString().equals(PrevSectionName.toString())){    //new section
                t2.setLength(0);
                if(!GetSectionName(t2)){ //could not find new section
                    out.setLength(0);
                    out.append(strDefault);  //return default string
                    return false;
                }

                tsection.setLength(0);
                tsection.append (t2);
                PrevSectionName.setLength(0);
                PrevSectionName.append(t2.toString());
            } else { //this is same as previous sections
                tsection.setLength(0);
                tsection.append (PrevSectionName);
            }

            if( t1.toString().equals( tsection.toString()) ) //gotcha!
                ; // nothing
            else{
                // The next header is read on the following pass until the name matches or the file
                // ends.
                continue;    //section name does not match
            }

            position = hFile.getFilePointer();

            // An entry that is not found consumes the rest of its section, so a later lookup in
            // the same section returns its default.
            while(true){  //get the value of field
                if(!GetEntry(t2,out)){
                    out.setLength(0);
                    out.append(strDefault);
                    return false;
                }

                //is teh Entry we  matching?
                if( entry.equals(t2.toString()) ){
                    return true;
                } else {
                    continue;
                }
            } // while - read entry data
        }//while - read section
    }

    /**
     * Line breaks and leading non-letters are skipped; a '[' ends the section and is left unread.
     * The name runs up to '=' and may hold spaces, and the value runs to CR or LF.
     */
    private boolean GetEntry(StringBuffer value, StringBuffer data) throws java.io.IOException {
        int i;

        data.setLength(0);
        value.setLength(0);
        while(true){
            //read Entry's value first
            if (((i = hFile.read()) < 0)) //Eof
                return false;

            if(i == 10 || i == 13) { //carriage return/newline
                continue;
            }

            if( i == (int)'[' ){ //next section: this one has no such entry
                hFile.seek(hFile.getFilePointer() - 1);
                return false;
            }

            if( !Character.isLetter ((char)i) ) continue;
            value.append ((char)i);
            while(((i = hFile.read()) != (int)'=') && (i != -1))
                value.append ((char)i);

            if( i !=(int) '=') //fEof
                return false;

            while(((i = hFile.read()) != (int)'\n') && (i != -1)
                 && (i != (int)'\r') )
				data.append ( (char)i );

            break;
        }                                       // end while - line

        return true;

    }

    public void WriteIntValue(String section, String entry, int value) throws java.io.IOException {

        String szOut;

        //convert to string value
        szOut = String.valueOf(value);
        WriteStringValue(section, entry, szOut);
    }

    /**
     * Writes at the current file pointer, overwriting what is there. A header is emitted only when
     * the section differs from the last one, so consecutive entries of one section share a header.
     * Lines end in CRLF.
     */
    public void WriteStringValue(String section, String entry, String value) throws java.io.IOException {

        if( hFile == null)
            throw new IOException("config file is not open");

        //see if we already wrote the section name
        if( !section.equals(PrevSectionName.toString()) ){
            //need to write the section name 1st
            hFile.write('[');
            for(int i=0; i<section.length(); i++)
                hFile.write(section.charAt(i));
            hFile.write(']');
            hFile.write('\r');
            hFile.write('\n');
            PrevSectionName.setLength(0);
            PrevSectionName.append(section);
        }

        //output the entry name
        for(int i=0; i<entry.length(); i++)
            hFile.write(entry.charAt(i));
        //key = value
        hFile.write('=');
        for(int i=0; i<value.length(); i++)
            hFile.write(value.charAt(i));
        hFile.write('\r');
        hFile.write('\n');
    }

    public void Close() throws java.io.IOException {
        if (hFile != null)
            hFile.close();
        hFile = null;
    }

    /**
     * After Close, hFile is null, so the handle is not closed twice.
     */
    public void finalize() throws java.io.IOException {
        if (hFile != null)
            hFile.close();
    }
}   // class ConfigStream
