/*
 * Base for the category 23 network entity types; its NewObject returns null, so each subclass
 * supplies its own objects.
 */
package com.melrolin.trafui;

public class UTTrfNetEntity extends UObjType 
{
	public UTTrfNetEntity() 
	{
		m_Category = 23;
	} 

public UObject NewObject()
{
return null;
}

public boolean WillAccept(String buf)
{
	return super.WillAccept(buf);
}
}
