// Stand-in for Novell NJCL com.novell.service.nds.NdsBoolean: Boolean (syntax 7) value of an NDS attribute.
package com.novell.service.nds;

public class NdsBoolean implements NdsAttributeValue
{
	private boolean value;

	public NdsBoolean(boolean value)
	{
		this.value = value;
	}

	public boolean booleanValue()
	{
		return value;
	}

	public String toString()
	{
		return (value ? "TRUE" : "FALSE");
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsBoolean) && ((NdsBoolean)o).value == value;
	}

	public int hashCode()
	{
		return (value ? 1 : 0);
	}
}
