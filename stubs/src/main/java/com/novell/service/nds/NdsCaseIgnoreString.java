// Stand-in for Novell NJCL com.novell.service.nds.NdsCaseIgnoreString: Case Ignore String (syntax 3) value of an NDS attribute.
package com.novell.service.nds;

public class NdsCaseIgnoreString implements NdsAttributeValue
{
	private String value;

	public NdsCaseIgnoreString(String value)
	{
		this.value = value;
	}

	public String getCaseIgnoreString()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsCaseIgnoreString) && ((NdsCaseIgnoreString)o).value.equalsIgnoreCase(value);
	}

	public int hashCode()
	{
		return value.toLowerCase().hashCode();
	}
}
