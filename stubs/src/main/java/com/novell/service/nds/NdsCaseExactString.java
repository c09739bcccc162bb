// Stand-in for Novell NJCL com.novell.service.nds.NdsCaseExactString: Case Exact String (syntax 2) value of an NDS attribute.
package com.novell.service.nds;

public class NdsCaseExactString implements NdsAttributeValue
{
	private String value;

	public NdsCaseExactString(String value)
	{
		this.value = value;
	}

	public String getCaseExactString()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsCaseExactString) && ((NdsCaseExactString)o).value.equals(value);
	}

	public int hashCode()
	{
		return value.hashCode();
	}
}
