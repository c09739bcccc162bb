/*
 * Utility methods shared by the UI code. They look up strings in a JList model to set AWT or Swing
 * check boxes, filter JTextField contents against fixed character sets, and validate dotted IPv4
 * strings and convert them to and from integers. They also test classful network addresses, keep
 * string Vectors sorted and free of duplicates, and wrap or unwrap UObject super objects. The
 * state held by an instance is a set of character strings read by the text filters and a help
 * context ID, which SetHelpID swaps in and GetHelpID reads.
 */
package com.melrolin.trafui;

import com.melrolin.dbapi.FEXTENSION;

import java.awt.Checkbox;
import java.awt.GridBagConstraints;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JList;
import javax.swing.JTextField;

public class ZUtils 
{
	/**
	 * Characters that EnforceNums allows when iWhat is 1.
	 */
	String m_pDigits = new String("1234567890");
	/**
	 * Characters that EnforceNums allows when iWhat is 2: digits plus the dot of a dotted address.
	 */
	String m_pDigitsAndDots = new String("1234567890.");
	/**
	 * Characters that EnforceNums allows for any iWhat other than 1 or 2: letters, digits, dot,
	 * underscore and hyphen.
	 */
	String m_pHostDigits = new String("1234567890ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz._-");
	/**
	 * Characters that EnforceHex allows, in either case.
	 */
	String m_pHexDigits = new String("1234567890ABCDEFabcdef");

	InetAddress [] m_inetaddress;

	/**
	 * Starts at 0 and changes only through SetHelpID.
	 */
	int m_HelpContextID;

    /**
     * Scans the list model in order and compares each element with equals, returning the first
     * matching index or -1; a null string finds no match.
     */
    public int FindStringExact(JList obj, String string)
	{
		int i, iCount;

		iCount = obj.getModel().getSize();
		if (iCount <= 0)
			return -1;

		for (i = 0; i < iCount; i ++)
		{
			Object sS = obj.getModel().getElementAt(i);			
			if (sS.equals(string))
			{
				return i;
			}
		}
		return -1;				
	}

    /**
     * Checks the AWT box when any string in str is found in the list and clears it otherwise, so
     * an empty str array always clears it.
     */
    public void FindStringAndSelectCheckBox (JList obj, Checkbox button, String [] str)
	{
		int i, iRet;
		boolean bsel = false;
		for (i = 0; i < str.length; i ++)
		{
			iRet = FindStringExact(obj, str[i]);
			if (iRet >= 0)
			{
				bsel = true;
				break;
			}
		}
		button.setState(bsel);
	}
		
    /**
     * Swing twin of the AWT overload, with the same any-match rule applied through setSelected.
     */
    public void FindStringAndSelectCheckBox (JList obj, JCheckBox button, String [] str)
	{
		int i, iRet;
		boolean bsel = false;
		for (i = 0; i < str.length; i ++)
		{
			iRet = FindStringExact(obj, str[i]);
			if (iRet >= 0)
			{
				bsel = true;
				break;
			}
		}
		button.setSelected(bsel);
	}
		
    /**
     * Returns the next line, or null at end of stream; on an IOException it returns the literal
     * text Error instead of throwing.
     */
    public String getNextItem(BufferedReader reader)
    {
      try
	{
	  return reader.readLine();
	}
      catch (IOException e)
	{
	  return "Error";
	}

    }

   /**
    * Deletes from the field every character outside the set chosen by iWhat and writes the result
    * back. It returns false if anything was removed and true otherwise, including for empty text.
    * Example with iWhat 1: "12a3" loses 'a' at index 2, becomes "123", the caret goes to 2, and
    * the result is false.
    */
   public boolean EnforceNums(JTextField pEdit, int iWhat, boolean bBeep)
   {
       boolean bRet = true;
       String string = null;
       String string2 = null;
       String pstr = null;
       int i, j, istrLen;

       if (iWhat == 1)
           string = m_pDigits;
       else if (iWhat == 2)
           string = m_pDigitsAndDots;
       else
           string = m_pHostDigits;

       pstr = pEdit.getText();
       i = pstr.length();
       istrLen = i;
       if (istrLen <= 0)
           return true;

       // Walks from right to left so that removing a character never shifts the indices still to
       // be checked.
       for (j = i - 1; j >= 0; j--)
       {
           if (string.indexOf(pstr.charAt(j)) < 0)
           {
               pEdit.select(j, j + 1);
               // Both branches build the text without the character at j; index 0 has no prefix to
               // keep.
               if (j == 0)
                   string2 = pstr.substring(j + 1, i);
               else	
                   string2 = new StringBuffer(String.valueOf(pstr.substring(0, j))).append(pstr.substring(j + 1, i)).toString();
               pstr = string2;
               // Tracks the shortened length so that later substring bounds stay inside the new
               // text.
               i = pstr.length();
               pEdit.setText(string2);
               // Leaves the caret where the removed character stood.
               pEdit.setCaretPosition(j);
               if (bBeep == true)
                   Beep();
               bRet = false;
           }
       }

       return bRet;
   }

   /**
    * Same right-to-left removal as EnforceNums, against the hex set; for example "1G2" becomes
    * "12" and the result is false.
    */
   public boolean EnforceHex(JTextField pEdit, boolean bBeep)
   {
       boolean bRet = true;
       String string = null;
       String string2 = null;
       String pstr = null;
       int i, j, istrLen;

       string = m_pHexDigits;

       pstr = pEdit.getText();
       i = pstr.length();
       istrLen = i;
       if (istrLen <= 0)
           return true;

       for (j = i - 1; j >= 0; j--)
       {
           if (string.indexOf(pstr.charAt(j)) < 0)
           {
               pEdit.select(j, j + 1);
               if (j == 0)
                   string2 = pstr.substring(j + 1, i);
               else	
                   string2 = new StringBuffer(String.valueOf(pstr.substring(0, j))).append(pstr.substring(j + 1, i)).toString();
               pstr = string2;
               i = pstr.length();
               pEdit.setText(string2);
               pEdit.setCaretPosition(j);
               if (bBeep == true)
                   Beep();
               bRet = false;
           }
       }

       return bRet;
   }

   /**
    * Removes plain space characters only; tabs and other whitespace stay. For example " a b"
    * becomes "ab" and the result is false.
    */
   public boolean EnforceNoSpaces(JTextField pEdit, boolean bBeep)
   {
       boolean bRet = true;
       String string = null;
       String pstr = null;
       int i, j, istrLen;

       pstr = pEdit.getText();
       i = pstr.length();
       istrLen = i;
       if (istrLen <= 0)
           return true;

       for (j = i - 1; j >= 0; j--)
       {
           if (pstr.charAt(j) == ' ')
           {
               pEdit.select(j, j + 1);
               if (j == 0)
                   string = pstr.substring(j + 1, i);
               else	
                   string = new StringBuffer(String.valueOf(pstr.substring(0, j))).append(pstr.substring(j + 1, i)).toString();
               pstr = string;
               i = pstr.length();
               pEdit.setText(string);
               pEdit.setCaretPosition(j);
               bRet = false;
               if (bBeep == true)
                   Beep();
           }
       }

       return bRet;
   }

   public void Beep()
    {
		Toolkit.getDefaultToolkit().beep();
	}

   /**
    * Rejects the empty string first, then defers to correctIPFormat for every other check.
    */
   public boolean VerifyEditStringIPAddressNoWild(String string)
   {
       if (string.length() == 0)
       {
           return false;
       }
       else
       {
           return correctIPFormat(string);
       }
   }

 /*
  * Function Name : correctIPFormat
  *  Description  : Does a few checks on IP Address.
  *                       1. Checks if the Address is empty.
  *                       2. Checks for bad IP like 0.0.0.0.
  *                       3. Checks for Broadcast address : 255.255.255.255.
  */

 public boolean correctIPFormat( String sname)
 {
	/* Contains the current IP Address */
    String temp = sname;

    // Used as the StringTokenizer delimiter set below.
    String separator = ".";

    String s_i = null;
    /* Check if the IP Address is empty or null */
    if(sname != null)
    {
        if ( sname.length() != 0)
        {
            String [] token = new String [4];

            int count = 0;
            int count1 = 0;

            // A dotted quad has at most 15 characters (four groups of three digits and three
            // dots), so longer text fails before tokenizing.
            if(sname.length() > 15)
            {
                return (false);
            }

            // StringTokenizer skips empty tokens, so leading, trailing and doubled dots must be
            // rejected here or they would pass unnoticed.
            if(sname.charAt(0)=='.')
            {
                return (false);
            }

            if(sname.charAt(sname.length()-1)=='.')
            {
                return (false);
            }

            // Example: "1..2.3.4" would tokenize into four tokens, 1, 2, 3 and 4, and this loop is
            // what rejects it.
            while(count1 <temp.length()-1)
            {
                if ((temp.charAt(count1) == '.') && ((temp.charAt(count1+1) == '.')))
                return (false);
                count1 = count1 + 1;
            }

            // Exactly four tokens are required; "1.2.3" and "1.2.3.4.5" both fail.
            StringTokenizer tokens = new StringTokenizer(sname, separator);
            /* Check to make sure that the IP Address has 4 sets of numbers */
            if(tokens.countTokens() == 4)
            {
                /* Extract the individual IP Address strings */
                while (tokens.hasMoreTokens())
                {
                    s_i = tokens.nextToken();
                    try
                    {
                        // Non-numeric parts fail here; a negative part such as "-1" parses and is
                        // rejected later by the range check.
                        Integer.parseInt(s_i);
                    }
                    catch (NumberFormatException e)
                    {
                        return (false);
                    }
                    token[count] = s_i;
                    count = count + 1;
                 }

                /* Check for bad IP Address : 0.0.0.0 */
                 if ((Integer.parseInt(token[0]) == 0) &&
                    (
                            (Integer.parseInt(token[1]) == 0) &&
                            (Integer.parseInt(token[2]) == 0) &&
                            (Integer.parseInt(token[3]) == 0)
                    ))
                 {
                    // All parts zero is rejected.
                    return   (false);
                 }

                  /* Check for Broadcast IP Address : 255.255.255.255 */
                     if ((Integer.parseInt(token[0]) == 255) &&
                        (
                                (Integer.parseInt(token[1]) == 255) &&
                                (Integer.parseInt(token[2]) == 255) &&
                                (Integer.parseInt(token[3]) == 255)
                        ))
                     {
                        // All parts 255 is rejected.
                        return   (false);
                     }
                /* Checking for valid data */

            	for (int t = 0; t < 4; t++)
            	{
                	int kData = Integer.parseInt(token[t]);

                	if (kData > 255 || kData < 0)
                		return (false);
              	}
            }
            else
                return (false);
        }
        else
            return (false);
    }
    else
        return (false);

    return (true);
 }

 String ExtractDomainName(String pFullDomainName)
  {
	     int i, j;
	     String string = null;
	     String pTemp = null;

	     string = pFullDomainName;
	     if (pFullDomainName == null)
			 return "";

	     i = pFullDomainName.indexOf(".");
	     if (i > 0)
	     {
	           pTemp = pFullDomainName.substring(i + 1);
	           string = pFullDomainName.substring(0, i + 1);
	           j = string.lastIndexOf('/');
	           if (j > 0)
	           {
		       		string = string.substring(j+1);
	           }
	           string = new StringBuffer(String.valueOf(string)).append(pTemp).toString();
	    }

	     i = string.indexOf('/');
	     if (i > 0)
	           string = string.substring(0, i + 1);

	     return string;
  }

   int GetHelpID()
   {
   	return m_HelpContextID;
   }

   /**
    * Returns the previous ID so a caller can restore it later.
    */
   int SetHelpID(int iNew)
   {
   	    int	iOldContext = m_HelpContextID;
   	    m_HelpContextID = iNew;

		return iOldContext;
   }

  	// Returns the stripped string; null or empty input gives null.
  	String StripChars(String pSource, char wcTarget, char wcException)
   {
	    // The first character is always copied. A later wcTarget is dropped when the character
	    // before it in the source is wcException, or for every occurrence when wcException is
	    // '\0'; otherwise it is kept. Example: ("a\\,b,c", ',', '\\') gives "a\\b,c", and
	    // ("a,b,c", ',', '\0') gives "abc".
	    int j = 0;
	    int	iLen, iRealLen;
	    String pDest = "";

	    if (pSource == null)
	        return null;

		iLen = pSource.length();
	    if (iLen < 1)
    	    return null;

	    for (j = 0; j < iLen; j ++)
	    {
	    	if (j > 0)
				if (pSource.charAt(j) == wcTarget)
				{
					if (pSource.charAt(j - 1) == wcException)
							j += 0;
					else	if (wcException == '\0')
							j += 0;
					else
						pDest = new StringBuffer(String.valueOf(pDest)).append(pSource.charAt(j)).toString();
				}
				else
					pDest = new StringBuffer(String.valueOf(pDest)).append(pSource.charAt(j)).toString();
			else
				pDest = new StringBuffer(String.valueOf(pDest)).append(pSource.charAt(j)).toString();
	    }
	    iRealLen = pDest.length();
	    return pDest;
    }

   /**
    * Reports only whether pToken occurs in pLdapName at or after iFirst. It gives false for a null
    * name or token, for an iFirst of zero or less or at or past the end, and when there is no
    * match.
    */
   boolean ExtractLDAPName(String pDnsName, String pLdapName, String pToken, int iFirst)
   {
      int iPos = 0;
      int	iToken = 0;
      String sFragment = null;
      String sDepartment = null;

      if (pLdapName == null || pToken == null || iFirst == 0)
            return false;

      if (iFirst < 0)
            return false;

      if (iFirst >= pLdapName.length())
            return false;

      sFragment = pLdapName.substring(iFirst);
      iToken = pToken.length();
      sFragment.toLowerCase();
      iPos = sFragment.indexOf(pToken);
              if (iPos < 0)
            return false;
      iPos += iToken;
      sDepartment = pLdapName.substring(iFirst).substring(sFragment.length() - iPos);
      iToken = sDepartment.indexOf(',');
      if (iToken < 0)
            iPos = iToken;
      else
      {
            iPos += iToken;
            sDepartment = sDepartment.substring(0, iToken + 1);
      }
      return true;
   }

  /**
   * Returns the text after the first '=', so "cn=admin" gives "admin" and "a=b=c" gives "b=c";
   * null input or no '=' gives null.
   */
  String ExtractName(String szName)
   {
		int newposn = 0;
	    if (szName == null)
	            return null;

	    newposn = szName.indexOf('=');
	    if (newposn >= 0)
	            return (szName.substring(newposn+1));

	    return null;
   }

	/**
	 * Returns the text after the last dot, so "user.dept.org" gives "org". With no dot, or a dot
	 * only at index 0, the input comes back unchanged, and null gives "".
	 */
	String ExtractNDSDomainName( String ndsfullname )
	{
		String sResult = "";
		int	iLast;

		if ( ndsfullname == null )
			return sResult;

		sResult = ndsfullname;
		iLast = sResult.lastIndexOf('.');
		if ( iLast > 0 )
			sResult = sResult.substring(iLast+1);

		return sResult;
	}

  /**
   * Returns the first index below size that holds n, or -1; size must not exceed the array length.
   */
  int FindDuplicateInt(int pInteger[], int n, int size)
	{
		int i = 0;

		while (i < size)
		{
			if (pInteger[i] == n)
				return i;
			++i;
		}
		return -1;
	}

  /**
   * True when both arrays are non-null, the same length, and every value of pArray2 appears
   * somewhere in pArray1. Only membership is tested, not counts, so {1,1,2} and {1,2,2} compare
   * equal.
   */
  boolean	CompareIntArrays(int pArray1[], int nCount1, int pArray2[], int nCount2)
	{
		int	i, iLoc;

	    if (pArray1 == null || pArray2 == null)
			return false;

	    if (pArray1.length != pArray2.length)
			return false;		

			for (i = 0; i < pArray1.length; ++i)
	    {
	    	iLoc = FindDuplicateInt(pArray1, pArray2[i], pArray1.length);
	    	if ( iLoc == -1)
	    		return false;
	    }

		return true;
	}

  /** Determines if the given IP address is Class A. */
  public int IN_CLASSA(int i)
  {
    return (((i) & 0x80000000) == 0 ? 1 : 0);
  }
  /** Host part mask of a Class A address. */
  public static int IN_CLASSA_HOST =0x00ffffff;

  /** Host part mask of a Class B address. */
  public static int IN_CLASSB_HOST= 0x0000ffff;
  /** Second octet mask of a Class B address. */
  public static int IN_CLASSB_HOST1=0x00ff0000;

  /** Determines if the given IP address is Class B. */
  public int IN_CLASSB(int i)
  {
    return (((i) & 0xc0000000) == 0x80000000 ? 1 : 0);
  }

  /**  Determines if the given IP address is Class C. */
  public int IN_CLASSC(int i)
  {
    // Class C has top bits 110; any address whose first octet is 192 to 223 gives 1.
    return (((i) & 0xe0000000) == 0xc0000000 ? 1 : 0);
  }

  /**
   * Masks for the host octet, second-lowest octet and third octet of a Class C address.
   */
  public static int IN_CLASSC_HOST=0x000000ff;
  public static int IN_CLASSC_HOST1=0x0000ff00;
  public static int IN_CLASSC_HOST2=0x00ff0000;

  /**
  * Returns 0 if the address is a network address of its class, -1 otherwise.
  */
  int IsNetWorkValid(int NetworkAddr)
  {
      if (IN_CLASSC(NetworkAddr)==1)
      {
        if (((NetworkAddr & IN_CLASSC_HOST)==0) && ((NetworkAddr & IN_CLASSC_HOST1)!=1) && ((NetworkAddr & IN_CLASSC_HOST2)!= 0))
        {//Class C
          return 0;
        }
      }
      else if(IN_CLASSB(NetworkAddr)==1)
      {//network is not Class C.
        if (( ((NetworkAddr & IN_CLASSB_HOST)==0) && ((NetworkAddr & IN_CLASSB_HOST1)!=0)))
        {//Class B
          return 0;
        }
      }
      else if (IN_CLASSA(NetworkAddr)==1)
      {
        if (( ((NetworkAddr & IN_CLASSA_HOST)==0) ))
        {//Class A
          return 0;
        }
      }
      return -1;
  }


     void Ldap2Nds(String pLDAPName, String pNDSName)
     {
	  String pToken = null;
	  String pDept = null;
	  boolean bFound = false;

      if (pNDSName == null)
            return;
			
      ExtractLDAPName(pToken, pNDSName, "o=", 0);

      while(ExtractLDAPName(pDept, pNDSName, "ou=", 0) == true)
      {
            pToken = new StringBuffer(String.valueOf(pDept)).append('.').append(pToken).toString();
      }

      bFound = ExtractLDAPName(pDept, pNDSName, "cn=", 0);
      if (!bFound)
         bFound = ExtractLDAPName(pDept, pNDSName, "uid=", 0);

      if (bFound)
      {
            new StringBuffer(String.valueOf(pDept)).append('.').append(pToken).toString();
      }
   }

    boolean IsOverlap (int s1, int e1, int s2, int e2) {
        // With both ranges ascending, they are disjoint only when one starts after the other ends,
        // so touching ends count as overlap: (1,3,3,5) is true and (1,3,4,5) is false.
        if (s1 < e1 && s2 < e2) {
            if ( s1 > e2 || e1 < s2)
                return false;
        }
        // A start above its end is read as a range that wraps past the top. Here the second range
        // is disjoint only when it lies wholly in the first range's gap: (10,2,4,6) is false and
        // (10,2,1,3) is true.
        if (s1 > e1 && s2 < e2) {
            if (s2 > e1 && e2 < s1)
                return false;
        }
        // Mirror case, in which the first range must lie wholly in the second range's gap; when
        // both ranges wrap, the method always reports overlap.
        if (s1 < e1 && s2 > e2) {
            if (s1 > e2 && e1 < s2)
                return false;
        }
        return true;
    }


    /**
     * Stores objNew only when the container reports IsSuper and so can be cast to UOSuperObj; the
     * return value tells whether it was stored.
     */
    boolean InsertObject(UObject container, UObject objNew)
   {
		boolean	bRet = false;
		UOSuperObj psuperObj = null;

        if (container == null)
            return bRet;
        if (container.IsSuper() == true)
        {
            psuperObj = (UOSuperObj)container;
            psuperObj.SetObject(objNew);
            bRet = true;
        }

        return bRet;
   }
	
  int GetAddrFromURL(String url, int arg1, int arg2)
    {
		int numberofaddresses = 0;
        try{
            String host;

			if ( url.lastIndexOf('/') < 0 )
            	url = "http://" + url;
         
            URL urlObj = new  URL(url);
            host = urlObj.getHost();

			if ( host == null )
				return -1;

			// An unresolvable host throws here and is caught below, giving -1.
			InetAddress [] addresses = InetAddress.getAllByName(host);
			numberofaddresses = addresses.length;
			if ( numberofaddresses > 0 )
			{
				for ( int i=0; i < numberofaddresses; i++ )
				{
	                System.out.println(addresses[i].getHostAddress());
				}
				// Returns 1 once at least one address was printed; an empty lookup result falls
				// through to 0.
				return 1;
			}
			else
				System.out.println("No IP address found");

        }
		catch (MalformedURLException e)
		{
            System.out.println("MalformedURLException : Url error - " + e.getMessage());
			return -1;
         }
        catch (Exception m)
		{
			 return -1;
		}
       return 0;
    }

	
	/**
	 * For each of the first size type codes, finds the first entry in the standard extension list
	 * with that file type and adds its non-null extensions through InsertString, so vecStdExt ends
	 * up sorted with no duplicates.
	 */
	public void ExtractStdExt(int [] typeArray,int size, Vector vecStdExt)
    {
		int overSizedTypeArray=32;
		FEXTENSION [] pList = null;
		if (vecStdExt == null)
			return;
		if(typeArray==null)return;
		pList = TrafUI.dbapiObj.Trf_GetStdFileExtsList();
		if (pList == null)
			return;

		for (int i=0; i< size; i++)
		{     // Check all the file types

			// Reads entries 0 to 31 regardless of list length, so the list from
			// Trf_GetStdFileExtsList must hold at least 32 non-null entries unless a match comes
			// earlier.
			for(int j=0;j<overSizedTypeArray;j++)
			{  // add all extension s for this type
				if(typeArray[i]==pList[j].getFType())
				{
					if(pList[j].getExt1() != null)
						InsertString(vecStdExt,pList[j].getExt1());
					if(pList[j].getExt2() != null)
						InsertString(vecStdExt,pList[j].getExt2());
					if(pList[j].getExt3() != null)
						InsertString(vecStdExt,pList[j].getExt3());
					break;
				}
			}
   	   }
    }

	/**
	 * Keeps vecStrings in ascending String.compareTo order, in which uppercase sorts before
	 * lowercase, with no duplicates. Empty text is ignored. Example: inserting "c" into [b, d]
	 * puts it at index 1, and inserting "d" changes nothing.
	 */
	public void InsertString(Vector vecStrings, String temppczSrc)
	{
		int i,iCount, iCmp;
	    String pczSrc;
		if (temppczSrc.length() == 0)
			return;
	    if (vecStrings == null)
		  return;
	    pczSrc = temppczSrc;
	    i = 0;
	    iCount = vecStrings.size();
	    // Every element must be a String because of the cast; the scan stops at the first element
	    // greater than or equal to the new text.
	    while (i < iCount)
		{
		    String sDest = (String)vecStrings.elementAt(i);
			iCmp = sDest.compareTo(pczSrc);
		    if (iCmp > 0)
			{
				vecStrings.insertElementAt(pczSrc, i);
				return;
			}
			else
				if (iCmp == 0)
				return;		
		    i ++;
		}
	  vecStrings.addElement(pczSrc);
	  return;
    }	

    /* ExtractStrings breaks up a string into its component parts.  For example
       if szSrc is: "/etc/passwd/",  then it will add two strings to the array:
       "etc"  and "passwd",  and will attempt to insert those strings into the array
       in alphabetical order.	*/
    boolean ExtractStrings(String tempszSrc, Vector arrayStrings)
    {
      int	iNextStart=-1;
      String szSrc;
      if( tempszSrc == null || tempszSrc == "" )
		 return (false);

      szSrc = tempszSrc;
      // Each piece before a slash is inserted. The leading "" of "/etc/passwd/" is dropped by
      // InsertString's empty check, and a final piece with no slash after it is never inserted, so
      // "a/b" adds only "a".
      while(szSrc.length() > 0)
      {
        iNextStart=szSrc.indexOf("/");
        if(iNextStart != -1)
		{
          String szTemp = szSrc.substring(0,iNextStart);
		  InsertString(arrayStrings, szTemp);
          szSrc = szSrc.substring (iNextStart+1);
        }
        else
          /*if in the end no "/" is there so input should be ignored */
          break;
     }
     // Any input that passes the first check gives true, even when nothing was inserted.
     return true;
   }




     public void GetDnsName(String pDst, String pSrc, boolean bOmitRoot)
     {
	    if( pDst == null || pSrc == null ) 	
			return;
	    if (bOmitRoot == false)
		{
			pSrc.concat(pDst);
		}
	    return;
     }

    /**
     * Returns the object itself when it reports IsSuper, and null otherwise or for null input.
     */
    public UObject ExtractSuperObj(UObject object)
    {
	    UObject pTempObj = null;

		if (object == null)
			return pTempObj;

		pTempObj = object;
		if (pTempObj.IsSuper() == true)
			return pTempObj;

		pTempObj = null;
		return pTempObj;

    }

    /**
     * Super objects are replaced by the object returned from GetObject(true); any other object is
     * returned as is.
     */
    public UObject ExtractObject(UObject object)
    {
		UObject pRet = null;

        if (object == null)
			return pRet;
        pRet = object;
        if (pRet.IsSuper() == true)
        {
            pRet = ((UOSuperObj)object).GetObject(true);
        }
        return pRet;
    }

    public void ConvertIPAddrToString (int iIP, StringBuffer pzDest)
    {
	    int iPart;

	    String pszTemp = "";

		if (pzDest == null)
			return;

		iPart = (iIP >> 24) & 0xff;
		pszTemp += String.valueOf (iPart);
		pszTemp += ".";

		iPart = (iIP >> 16) & 0xff;
        pszTemp += String.valueOf (iPart);
		pszTemp += ".";
		iPart = (iIP >> 8) & 0xff;
		pszTemp += String.valueOf (iPart);
		pszTemp += ".";

		iPart = iIP & 0xff;
		pszTemp += String.valueOf (iPart);
 	    // Clears the buffer first so it holds only the new address.
 	    pzDest.setLength(0);
		pzDest.append(pszTemp);
    }


  public static long ConvertIPAddrToLong (String sTempIndex)
  {
		byte[] bytes = new byte[4];
		long uLongValue = 0;
		StringTokenizer st = new StringTokenizer (sTempIndex,".");
		String sToken = st.nextToken();
		Integer iObject = new Integer (sToken);
		// byteValue keeps only the low 8 bits, so a part of 256 becomes 0; the & 0xff below turns
		// the signed byte back into 0 to 255.
		bytes[0] = iObject.byteValue();
		sToken = st.nextToken();
		iObject = new Integer (sToken);
		bytes[1] = iObject.byteValue();

		sToken = st.nextToken();
		iObject = new Integer (sToken);
		bytes[2] = iObject.byteValue();

		sToken = st.nextToken();
		iObject = new Integer (sToken);
		bytes[3]=iObject.byteValue();

		uLongValue |= ((long) (bytes[3] & 0xff));
		uLongValue |= ((long) (bytes[2] & 0xff)) << 8;
		uLongValue |= ((long) (bytes[1] & 0xff)) << 16;
		// Building in a long keeps a first octet of 128 or more positive instead of wrapping to a
		// negative int.
		uLongValue |= ((long)(bytes[0] & 0xff)) << 24;
		return (uLongValue);
 }

   /**
    * Looks up str as a resource relative to this class, or from the classpath root when it starts
    * with '/'. A missing resource logs to stderr and returns null.
    */
   public Image getImage (String str)	
   {
	   Image img = null;
	   java.net.URL url = getClass().getResource (str);
	   if ( url != null )	
		   img = Toolkit.getDefaultToolkit().getImage(url);
	   else
		System.err.println ("Image loading problems for " + str );

	   return img;
	}

   /**
    * Writes into the constraint's existing Insets object, so cb.insets must not be null.
    */
   public void SetInsets(GridBagConstraints cb, int m_Top, int m_Left, int m_Bottom, int m_Right)
    {
       	cb.insets.top = m_Top;
       	cb.insets.left = m_Left;
       	cb.insets.bottom = m_Bottom;
       	cb.insets.right = m_Right;
    }

   	/**
   	 * Unlike the three-argument StripChars, this cuts the text at the first wcTarget and returns
   	 * the part before it; ("host:80", ':') gives "host". Text without the character comes back
   	 * whole, and null or empty input gives null.
   	 */
   	public StringBuffer StripChars(String str, char wcTarget)
   	{
	    StringBuffer pDest = new StringBuffer();
	    int j = 0;
		int	iLen;
		
	    if (str == null)
			return null;

		iLen = str.length();
	    if (iLen < 1)
    	    return null;

	    for (j = 0; j < iLen; j ++)
	    {
			if (str.charAt(j) == wcTarget)
				break;
			
			pDest.append(str.charAt(j));
	    }		
		return pDest;
    }

     /**
      * Drops every occurrence of chCh, so ("1-2-3", '-') gives "123"; null or empty input gives
      * null rather than "".
      */
     public String RemoveChar (String str, char chCh)		
   	{
	    StringBuffer pDest = new StringBuffer();
	    int j = 0;
		int	iLen;
	    if (str == null)
			return null;

		iLen = str.length();
	    if (iLen < 1)
    	    return null;

	    for (j = 0; j < iLen; j ++)
	    {
			if (str.charAt(j) == chCh)
				continue;
			
			pDest.append((char)str.charAt(j));
	    }		
		return pDest.toString();
    }


}
