/*
 * Checks a directory for a license file and records how many nodes it allows. IsValid lists the
 * directory, tries each name ending in lic through IsLegalFile, and stops at the first that
 * passes. IsLegalFile needs an exact file size and two fixed signature strings at fixed offsets.
 * It then shifts a node-count field with DecryptString and parses it into nLicNodes. Failures
 * leave a message in err for getLastErr, and getLicNodes only means something after IsValid has
 * returned true.
 */
package com.melrolin.aps.setup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class License
{
    String err;
    String szLocation;
    int nLicNodes;

    static int LIC_FILE_LENGTH = 45;
    static int MAX_LIC_FILE_SIZE = 255;
    static int PRE_SIG_OFF = 5;
    static int POST_SIG_OFF = 30;
    static int LIC_OFF = 20;
    static int PRE_SIG_LENGTH = 5;
    static int POST_SIG_LENGTH = 5;
    static int LIC_LEN = 5;

    static String PRE_SIG_STRING = "BHJSF";
    static String POST_SIG_STRING = "AORPS";
    
    public License(String szPath) 
    {
        // The trailing separator lets names from list() be appended directly to form a path.
        szLocation=szPath;
        if(!szLocation.endsWith(File.separator))
            szLocation = szLocation + File.separator;
    }


    private boolean IsLegalFile(String szPath)
    {
        byte[] buf = new byte[MAX_LIC_FILE_SIZE];
        File f;


        try {
            f = new File(szPath); 
            if(!f.isFile()) return false;
            // Only files of exactly LIC_FILE_LENGTH bytes are read further, so the fixed offsets
            // below always fall within buf.
            if(f.length() != LIC_FILE_LENGTH)  return false;
    
        }
        catch(NullPointerException e) {
            err = "No File name specified.";
            return false;
        }
    
    	String szPreSig;
    	String szPostSig;
    	String szLicNodes;

        try {
            FileInputStream fi = new FileInputStream(f);
            fi.read(buf);
            // Each field is a fixed slice: the pre-signature is bytes 5 to 9, the node count bytes
            // 20 to 24, and the post-signature bytes 30 to 34.
            szPreSig = new String(buf, PRE_SIG_OFF, PRE_SIG_LENGTH);
            szPostSig = new String(buf, POST_SIG_OFF, POST_SIG_LENGTH);
            szLicNodes = new String(buf, LIC_OFF, LIC_LEN);
    
            if(!szPreSig.equals(PRE_SIG_STRING)) {
                err = "Invalid pre-signature.";
                return false;
            }
            if(!szPostSig.equals(POST_SIG_STRING)) {
                err = "Invalid post-signature.";
                return false;
            }
            // nLicNodes is set only when both signatures match.
            StringBuffer sbLicNodes = new StringBuffer(szLicNodes);
            DecryptString(sbLicNodes);
            szLicNodes = sbLicNodes.toString();
            nLicNodes = Integer.valueOf(szLicNodes).intValue();
    
        }
        catch(FileNotFoundException e) {
            err = "Could not open the file " + szPath;
            return false;
        }
        catch(IOException e) {
            err ="Could not read the file " + szPath;
            return false;
        }

      return true;
    }



    public boolean IsValid()
    {
    /* Note that an error string is set on failure. */

    File f;
    String[] names;
    try {
        f = new File(szLocation); 
        if(!f.exists()){  
          err = "Could not locate license diskette in " + szLocation +
             ". Please insert the license diskette.";
          return false;
         }
        if(!f.isDirectory()) {
          err = szLocation + " is not a valid directory.";
          return false;
        }
        names = f.list();
      }
      catch(NullPointerException e) {
        err = "No Path Specified ";
        return false;
      }
      catch(SecurityException e) {
        err = "No access to the directory "+szLocation;
        return false;
      }

    int j;
    for(j=0; j < names.length; j++) {
        // The lowercased name is used both for the suffix test and for the path passed to
        // IsLegalFile.
        String szFileName = names[j].toLowerCase();
        if(szFileName.endsWith("lic")) {
            if(IsLegalFile(szLocation + szFileName)) 
            break;
        }
    }
    // j reaches names.length only when the loop ran to the end without a break, meaning no file
    // passed; an empty directory also lands here.
    if(j == names.length) {
        err = "No valid license files found in " + szLocation;
        return false;
    }

    return true;
    }

    /*
    ** Handle obfuscation
    */
    public static StringBuffer DecryptString(StringBuffer s)
    {
        // Each char is lowered by 9 in place, so ':' (0x3A) becomes '1' (0x31).
        for(int j=0; j < s.length(); j++) {
            s.setCharAt(j, (char)(s.charAt(j)-0x09));
        }
      return s;
    }

    public int getLicNodes() {
        return nLicNodes;
    }

    public String getLastErr() {
        return err;
    }

} //End Class
