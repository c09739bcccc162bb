/*
 * Passes a host name to a native getLine and returns its text.
 */
package com.melrolin.dbapi;

class Ping
{
	static
	{
		System.loadLibrary("MyPing");
	}
	private native String getLine(String host);
	public String DoPing( String host)
	{
		return getLine(host);
	}
}
