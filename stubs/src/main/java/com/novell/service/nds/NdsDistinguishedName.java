// Stand-in for Novell NJCL com.novell.service.nds.NdsDistinguishedName: Distinguished Name (syntax 1, dotted name) value of an NDS attribute.
package com.novell.service.nds;

public class NdsDistinguishedName implements NdsAttributeValue
{
	private String value;

	public NdsDistinguishedName(String value)
	{
		this.value = value;
	}

	public String getDistinguishedName()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsDistinguishedName) && ((NdsDistinguishedName)o).value.equalsIgnoreCase(value);
	}

	public int hashCode()
	{
		return value.toLowerCase().hashCode();
	}
}
