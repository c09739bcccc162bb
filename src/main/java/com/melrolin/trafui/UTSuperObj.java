/*
 * Type base marked with header value 2, whose NewObject returns null.
 */
package com.melrolin.trafui;

public class UTSuperObj extends UObjType
{

	public 						UTSuperObj()
	{
		m_IsHeader                   = 2;//SUPERTYPE;
		m_pFilter					= new UContainer();
	}
	
public UObject 		NewObject(){ return null;}

}
