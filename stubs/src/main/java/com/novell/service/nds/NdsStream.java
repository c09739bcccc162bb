// Stand-in for Novell NJCL com.novell.service.nds.NdsStream: a Stream attribute value (a file
// kept with a directory object). A value read from the directory is bound to its object and
// attribute, so an NOutputStream opened on it writes the attribute back on close; a value built
// by the caller only holds its bytes.
package com.novell.service.nds;

import com.novell.java.io.DataAccessable;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import javax.naming.NamingException;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;

public class NdsStream implements NdsAttributeValue, DataAccessable
{
	private byte[] data;
	private transient DirContext owner;
	private String name;
	private String attrId;

	/** Reads the whole stream as the value. */
	public NdsStream(InputStream in)
	{
		try
		{
			data = in.readAllBytes();
		}
		catch (IOException e)
		{
			throw new IllegalArgumentException(e.toString());
		}
	}

	/** A value read from attribute attrId of object name in owner. */
	public NdsStream(byte[] data, DirContext owner, String name, String attrId)
	{
		this.data = data;
		this.owner = owner;
		this.name = name;
		this.attrId = attrId;
	}

	public InputStream getInputStream() throws IOException
	{
		return new ByteArrayInputStream(data);
	}

	/** Replaces the value; a bound value also replaces the attribute in the directory. */
	public void setData(byte[] bytes) throws IOException
	{
		data = bytes;
		if (owner == null)
			return;
		try
		{
			owner.modifyAttributes(name, DirContext.REPLACE_ATTRIBUTE,
				new BasicAttributes(attrId, new NdsStream(bytes, null, null, null), true));
		}
		catch (NamingException e)
		{
			throw new IOException(e.toString());
		}
	}

	public String toString()
	{
		return NdsOctetString.hex(data);
	}
}
