// Stand-in for Novell NJCL com.novell.service.nds.NdsOctetString: Octet String (syntax 9) value of an NDS attribute.
package com.novell.service.nds;

public class NdsOctetString implements NdsAttributeValue
{
	private byte[] value;

	public NdsOctetString(byte[] value)
	{
		this.value = value;
	}

	public byte[] getOctetString()
	{
		return value;
	}

	public String toString()
	{
		return hex(value);
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsOctetString) && java.util.Arrays.equals(((NdsOctetString)o).value, value);
	}

	public int hashCode()
	{
		return java.util.Arrays.hashCode(value);
	}

	/** The bytes as hex digits, two per byte; the text filters and the tree file use. */
	public static String hex(byte[] b)
	{
		return java.util.HexFormat.of().formatHex(b);
	}
}
