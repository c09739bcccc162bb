// Stand-in for the Novell directory (NDS) server behind the NDS JNDI provider: the tree is kept
// in one UTF-8 text file (system property nds.standin.file) that every process shares. Each read
// loads the file; each change locks <file>.lock, reloads, applies and replaces the file.
// Format: a header "NDSSTANDIN 1 tree=NAME", then blocks "object: <dotted dn>" or
// "schema: <name>.classes|<name>.attributes", each followed by value lines
// "  <attribute> = <tag>:<value>" (tags int, bool, ci, ce, dn, class, octet (hex), stream (hex),
// net:<type>:<hex>, str; \n, \r and \\ escaped). Lines starting with # are comments.
package com.novell.service.nds.naming;

import com.novell.service.nds.NdsBoolean;
import com.novell.service.nds.NdsCaseExactString;
import com.novell.service.nds.NdsCaseIgnoreString;
import com.novell.service.nds.NdsClassName;
import com.novell.service.nds.NdsDistinguishedName;
import com.novell.service.nds.NdsInteger;
import com.novell.service.nds.NdsNetAddress;
import com.novell.service.nds.NdsOctetString;
import com.novell.service.nds.NdsStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HexFormat;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Vector;
import javax.naming.CommunicationException;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;

class NdsStore
{
	final File file;
	String tree;
	/** key (lower-case dotted name, or "schema:" + lower-case schema name) -> Entry, file order */
	LinkedHashMap objects = new LinkedHashMap();

	static class Entry
	{
		String name;
		boolean schema;
		Attributes attrs = new BasicAttributes(true);
	}

	interface Change
	{
		void apply(NdsStore s) throws NamingException;
	}

	NdsStore(File file)
	{
		this.file = file;
	}

	/** Loads the file; CommunicationException when it is missing, unreadable or of another tree. */
	static NdsStore open(File file, String tree) throws NamingException
	{
		NdsStore s = new NdsStore(file);
		s.load();
		if (tree != null && !tree.equalsIgnoreCase(s.tree))
			throw new CommunicationException("Tree " + tree + " not found (the directory at " + file + " holds tree " + s.tree + ")");
		return s;
	}

	void load() throws NamingException
	{
		List lines;
		try
		{
			lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw communication("Cannot reach the directory at " + file + ": " + e, e);
		}
		objects = new LinkedHashMap();
		tree = null;
		Entry cur = null;
		for (Iterator it = lines.iterator(); it.hasNext(); )
		{
			String line = (String)it.next();
			String t = line.trim();
			if (t.length() == 0 || t.startsWith("#"))
				continue;
			if (tree == null)
			{
				if (!t.startsWith("NDSSTANDIN") || t.indexOf("tree=") < 0)
					throw new CommunicationException(file + " is not a directory tree file");
				tree = t.substring(t.indexOf("tree=") + 5).trim();
			}
			else if (t.startsWith("object:") || t.startsWith("schema:"))
			{
				cur = new Entry();
				cur.schema = t.startsWith("schema:");
				cur.name = t.substring(7).trim();
				objects.put(key(cur.name, cur.schema), cur);
			}
			else
			{
				int eq = t.indexOf(" = ");
				if (cur == null || eq < 0)
					throw new CommunicationException(file + ": bad line: " + line);
				String id = t.substring(0, eq).trim();
				Attribute a = cur.attrs.get(id);
				if (a == null)
					cur.attrs.put(a = new BasicAttribute(id, true));
				a.add(decode(t.substring(eq + 3)));
			}
		}
		if (tree == null)
			throw new CommunicationException(file + " is not a directory tree file");
	}

	/** Runs a change on the freshly loaded tree under the file lock and writes the result. */
	void change(Change c) throws NamingException
	{
		synchronized (NdsStore.class)
		{
			try
			{
				RandomAccessFile lf = new RandomAccessFile(file.getPath() + ".lock", "rw");
				try
				{
					FileLock lock = lf.getChannel().lock();
					load();
					c.apply(this);
					save();
					lock.release();
				}
				finally
				{
					lf.close();
				}
			}
			catch (IOException e)
			{
				throw communication("Cannot write the directory at " + file + ": " + e, e);
			}
		}
	}

	private void save() throws IOException, NamingException
	{
		StringBuffer sb = new StringBuffer("NDSSTANDIN 1 tree=" + tree + "\n");
		for (Iterator it = objects.values().iterator(); it.hasNext(); )
		{
			Entry e = (Entry)it.next();
			sb.append(e.schema ? "schema: " : "object: ").append(e.name).append('\n');
			Vector list = new Vector();
			for (NamingEnumeration ne = e.attrs.getAll(); ne.hasMore(); )
			{
				Attribute a = (Attribute)ne.next();
				if (a.getID().equalsIgnoreCase("Object Class"))
					list.insertElementAt(a, 0);
				else
					list.addElement(a);
			}
			for (int i = 0; i < list.size(); i++)
			{
				Attribute a = (Attribute)list.elementAt(i);
				for (NamingEnumeration vals = a.getAll(); vals.hasMore(); )
					sb.append("  ").append(a.getID()).append(" = ").append(encode(vals.next())).append('\n');
			}
		}
		File tmp = new File(file.getPath() + ".tmp");
		Files.write(tmp.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
		Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
	}

	static CommunicationException communication(String msg, Exception cause)
	{
		CommunicationException ce = new CommunicationException(msg);
		ce.setRootCause(cause);
		return ce;
	}

	/** The map key of a dotted name: components without type prefixes, lower case. */
	static String key(String name, boolean schema)
	{
		if (schema)
			return "schema:" + name.trim().toLowerCase();
		StringBuffer sb = new StringBuffer();
		String[] comps = split(name);
		for (int i = 0; i < comps.length; i++)
			sb.append(i == 0 ? "" : ".").append(comps[i].toLowerCase());
		return sb.toString();
	}

	/** Splits a dotted name at unescaped dots, dropping "CN="-style type prefixes. */
	static String[] split(String name)
	{
		Vector v = new Vector();
		StringBuffer cur = new StringBuffer();
		for (int i = 0; i <= name.length(); i++)
		{
			char c = i < name.length() ? name.charAt(i) : '.';
			if (c == '\\' && i + 1 < name.length())
				cur.append(c).append(name.charAt(++i));
			else if (c == '.')
			{
				String comp = cur.toString().trim();
				if (comp.matches("[A-Za-z]+=.+"))
					comp = comp.substring(comp.indexOf('=') + 1).trim();
				v.addElement(comp);
				cur.setLength(0);
			}
			else
				cur.append(c);
		}
		String[] out = new String[v.size()];
		v.copyInto(out);
		return out;
	}

	Entry get(String name, boolean schema)
	{
		return (Entry)objects.get(key(name, schema));
	}

	static String encode(Object v)
	{
		if (v instanceof NdsInteger) return "int:" + v;
		if (v instanceof NdsBoolean) return "bool:" + v;
		if (v instanceof NdsCaseIgnoreString) return "ci:" + esc(v.toString());
		if (v instanceof NdsCaseExactString) return "ce:" + esc(v.toString());
		if (v instanceof NdsDistinguishedName) return "dn:" + esc(v.toString());
		if (v instanceof NdsClassName) return "class:" + esc(v.toString());
		if (v instanceof NdsOctetString) return "octet:" + v;
		if (v instanceof NdsStream) return "stream:" + v;
		if (v instanceof NdsNetAddress) return "net:" + v;
		return "str:" + esc(String.valueOf(v));
	}

	static Object decode(String s)
	{
		int c = s.indexOf(':');
		String tag = c < 0 ? "str" : s.substring(0, c);
		String v = c < 0 ? s : s.substring(c + 1);
		if (tag.equals("int")) return new NdsInteger(Integer.parseInt(v.trim()));
		if (tag.equals("bool")) return new NdsBoolean(v.trim().equalsIgnoreCase("true"));
		if (tag.equals("ci")) return new NdsCaseIgnoreString(unesc(v));
		if (tag.equals("ce")) return new NdsCaseExactString(unesc(v));
		if (tag.equals("dn")) return new NdsDistinguishedName(unesc(v));
		if (tag.equals("class")) return new NdsClassName(unesc(v));
		if (tag.equals("octet")) return new NdsOctetString(unhex(v));
		if (tag.equals("stream")) return new NdsStream(unhex(v), null, null, null);
		if (tag.equals("net"))
			return new NdsNetAddress(Integer.parseInt(v.substring(0, v.indexOf(':'))), unhex(v.substring(v.indexOf(':') + 1)));
		return unesc(v);
	}

	static byte[] unhex(String h)
	{
		return HexFormat.of().parseHex(h.trim());
	}

	static String esc(String s)
	{
		return s.replace("\\", "\\\\").replace("\n", "\\n").replace("\r", "\\r");
	}

	static String unesc(String s)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			if (c == '\\' && i + 1 < s.length())
			{
				c = s.charAt(++i);
				sb.append(c == 'n' ? '\n' : c == 'r' ? '\r' : c);
			}
			else
				sb.append(c);
		}
		return sb.toString();
	}
}
