/*
 * Holds one value for a list row, together with a row index, a direction and a type tag. Each Set
 * call stores its value and retags the entry, and the Is calls test that tag. The fields for the
 * other types keep whatever they held before, so only the getter that matches the current tag
 * gives the live value.
 */
package com.melrolin.trafui;

public class UListEntry implements ProfileConstants {
	private int	m_direction;
	private int	m_RowPlacement;		// which row of items is this going into
	private int	m_Type;				// value type: 1 string, 2 int, 3 double, 4 long
	private StringBuffer	m_Str;
	private int				m_intValue;
	private long			m_longValue;
	private double			m_doubleValue;

	public UListEntry()
		{
		m_direction = 2;
		m_RowPlacement = 0;
		m_Type = 0;
		m_Str = new StringBuffer("");
		m_intValue = 0;
		m_longValue = 0;
		m_doubleValue = 0.0;
		}
		
	public void	SetRowPlacement(int rowNum) 
			{ m_RowPlacement = rowNum; }
	public int GetRowPlacement() { return m_RowPlacement; }

	public void  SetDirection(int dir)
		{ m_direction = dir; }
	public int GetDirection() { return m_direction; }
	
	public boolean IsInt()
		{
		return (m_Type == 2);
		}
	public void SetInt(int val)
		{
		m_intValue = val;
		SetType(2);
		}
	public int GetInt()
		{
		return m_intValue;
		}
	public boolean IsLong()
		{
		return (m_Type == 4);
		}
	public void SetLong(long val)
		{
		m_longValue = val;
		SetType(4);
		}
	public long GetLong()
		{
		return m_longValue;
		}
	public boolean IsDouble()
		{
		return (m_Type == 3);
		}
	public void SetDouble(double val)
		{
		m_doubleValue = val;
		SetType(3);
		}
	public double GetDouble()
		{
		return m_doubleValue;
		}
	public boolean IsString()
		{
		return (m_Type == 1);
		}
	public void SetName(StringBuffer Name1)
		{
		String tempS;
		
		// Copies the text, so later edits to the caller's buffer do not reach this entry.
		tempS = new String(Name1.toString());
		m_Str = new StringBuffer(tempS);
		SetType(1);
		}
	public void SetName(String Name1)
		{
		m_Str = new StringBuffer(Name1);
		SetType(1);
		}
	/**
	 * Returns the stored buffer itself, so edits made through it change the entry.
	 */
	public StringBuffer GetName() 
		{ return m_Str; }

	public void SetType(int type)
		{ m_Type = type; }
	public int	GetType()
		{ return m_Type; }
};
