// Stand-in for Novell NJCL com.novell.service.nds.NdsClassName: Class Name (Object Class) value of an NDS attribute.
package com.novell.service.nds;

public class NdsClassName implements NdsAttributeValue
{
	private String value;

	public NdsClassName(String value)
	{
		this.value = value;
	}

	public String getClassName()
	{
		return value;
	}

	public String toString()
	{
		return value;
	}

	public boolean equals(Object o)
	{
		return (o instanceof NdsClassName) && ((NdsClassName)o).value.equalsIgnoreCase(value);
	}

	public int hashCode()
	{
		return value.toLowerCase().hashCode();
	}
}
