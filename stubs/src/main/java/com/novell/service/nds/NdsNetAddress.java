// Stand-in for Novell NJCL com.novell.service.nds.NdsNetAddress: a Net Address value of an NDS
// attribute (address type, e.g. 9 = TCP, and the address bytes: for TCP 2 port bytes then IPv4).
package com.novell.service.nds;

public class NdsNetAddress implements NdsAttributeValue
{
	private int type;
	private byte[] address;

	public NdsNetAddress(int type, byte[] address)
	{
		this.type = type;
		this.address = address;
	}

	public int getType()
	{
		return type;
	}

	public int getLength()
	{
		return address.length;
	}

	public byte[] getAddress()
	{
		return address;
	}

	public String toString()
	{
		return type + ":" + NdsOctetString.hex(address);
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsNetAddress) && toString().equals(o.toString());
	}

	public int hashCode()
	{
		return toString().hashCode();
	}
}
