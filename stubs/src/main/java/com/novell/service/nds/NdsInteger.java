// Stand-in for Novell NJCL com.novell.service.nds.NdsInteger: Integer (syntax 8) value of an NDS attribute.
package com.novell.service.nds;

public class NdsInteger implements NdsAttributeValue
{
	private int value;

	public NdsInteger(int value)
	{
		this.value = value;
	}

	public int intValue()
	{
		return value;
	}

	public String toString()
	{
		return String.valueOf(value);
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsInteger) && ((NdsInteger)o).value == value;
	}

	public int hashCode()
	{
		return value;
	}
}
