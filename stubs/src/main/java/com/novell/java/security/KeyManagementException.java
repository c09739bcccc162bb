// Stand-in for Novell NJCL com.novell.java.security.KeyManagementException: the checked error of
// building identities.
package com.novell.java.security;

public class KeyManagementException extends Exception
{
	public KeyManagementException(String msg)
	{
		super(msg);
	}
}
