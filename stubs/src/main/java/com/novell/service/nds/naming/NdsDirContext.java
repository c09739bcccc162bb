// Stand-in for the Novell NDS JNDI provider's directory context: one object of the tree (the
// [Root] when its name is empty) or the schema (names "<class>.classes" / "<attr>.attributes"),
// working on the tree file of NdsStore. Names are dotted NDS names, leaf first, relative to this
// context; search results carry full dotted names. Values are the com.novell.service.nds types;
// stream values come back as NdsStream bound to their object, so NOutputStream writes them back.
package com.novell.service.nds.naming;

import com.novell.service.nds.NdsDistinguishedName;
import com.novell.service.nds.NdsOctetString;
import com.novell.service.nds.NdsStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.NoSuchElementException;
import java.util.Vector;
import javax.naming.Binding;
import javax.naming.Context;
import javax.naming.ContextNotEmptyException;
import javax.naming.InvalidNameException;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.BasicAttribute;
import javax.naming.directory.BasicAttributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InvalidAttributesException;
import javax.naming.directory.ModificationItem;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

public class NdsDirContext implements DirContext
{
	private File file;
	private String tree;
	private String base;
	private boolean schema;
	private boolean typeless;

	NdsDirContext(File file, String tree, String base, boolean schema, boolean typeless)
	{
		this.file = file;
		this.tree = tree;
		this.base = base;
		this.schema = schema;
		this.typeless = typeless;
	}

	private NdsStore store() throws NamingException
	{
		return NdsStore.open(file, tree);
	}

	private NdsDirContext at(String name)
	{
		return new NdsDirContext(file, tree, name, schema, typeless);
	}

	/** The full name of name relative to this context, components without type prefixes. */
	private String full(String name) throws NamingException
	{
		String n = name.trim().length() == 0 ? base : (schema || base.length() == 0) ? name : name + "." + base;
		if (schema || n.length() == 0)
			return n.trim();
		String[] comps = NdsStore.split(n);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < comps.length; i++)
		{
			if (comps[i].length() == 0)
				throw new InvalidNameException("Empty component in " + n);
			sb.append(i == 0 ? "" : ".").append(comps[i]);
		}
		return sb.toString();
	}

	private static String parent(String dn)
	{
		return join(NdsStore.split(dn), 1);
	}

	private static String join(String[] comps, int from)
	{
		StringBuffer sb = new StringBuffer();
		for (int i = from; i < comps.length; i++)
			sb.append(i == from ? "" : ".").append(comps[i]);
		return sb.toString();
	}

	private NdsStore.Entry entry(NdsStore s, String dn) throws NamingException
	{
		NdsStore.Entry e = s.get(dn, schema);
		if (e == null)
			throw new NameNotFoundException("Object " + dn + " not found in tree " + tree);
		return e;
	}

	/** The dotted name with type prefixes (O=, OU=, C=, L=, CN=) from each component's base class. */
	private String typed(NdsStore s, String dn) throws NamingException
	{
		if (typeless || schema || dn.length() == 0)
			return dn;
		String[] comps = NdsStore.split(dn);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < comps.length; i++)
		{
			String type = "CN";
			NdsStore.Entry e = s.get(join(comps, i), false);
			Attribute oc = e == null ? null : e.attrs.get("Object Class");
			if (oc != null && oc.size() > 0)
			{
				String c = oc.get(0).toString();
				type = c.equalsIgnoreCase("Organization") ? "O" : c.equalsIgnoreCase("Organizational Unit") ? "OU"
					: c.equalsIgnoreCase("Country") ? "C" : c.equalsIgnoreCase("Locality") ? "L" : "CN";
			}
			sb.append(i == 0 ? "" : ".").append(type).append('=').append(comps[i]);
		}
		return sb.toString();
	}

	/** Copies of the entry's attributes (all, or the non-null ids asked for). */
	private Attributes copy(NdsStore s, NdsStore.Entry e, String[] ids) throws NamingException
	{
		Attributes out = new BasicAttributes(true);
		Vector list = new Vector();
		if (ids == null)
			for (NamingEnumeration ne = e.attrs.getAll(); ne.hasMore(); )
				list.addElement(ne.next());
		else
			for (int i = 0; i < ids.length; i++)
				if (ids[i] != null && e.attrs.get(ids[i]) != null)
					list.addElement(e.attrs.get(ids[i]));
		for (int i = 0; i < list.size(); i++)
		{
			Attribute a = (Attribute)list.elementAt(i);
			Attribute c = new BasicAttribute(a.getID(), true);
			for (NamingEnumeration ne = a.getAll(); ne.hasMore(); )
			{
				Object v = ne.next();
				if (v instanceof NdsStream)
					v = new NdsStream(bytes((NdsStream)v), at(e.name), "", a.getID());
				else if (v instanceof NdsDistinguishedName && !typeless)
					v = new NdsDistinguishedName(typed(s, ((NdsDistinguishedName)v).getDistinguishedName()));
				c.add(v);
			}
			out.put(c);
		}
		return out;
	}

	private static byte[] bytes(NdsStream st) throws NamingException
	{
		try
		{
			InputStream in = st.getInputStream();
			return in.readAllBytes();
		}
		catch (IOException ex)
		{
			throw new NamingException(ex.toString());
		}
	}

	/** A value as kept in the tree: streams lose their binding. */
	private static Object stored(Object v) throws NamingException
	{
		return v instanceof NdsStream ? new NdsStream(bytes((NdsStream)v), null, null, null) : v;
	}

	public Object lookup(String name) throws NamingException
	{
		String dn = full(name);
		if (dn.length() > 0)
			entry(store(), dn);
		else
			store();
		return at(dn);
	}

	public Attributes getAttributes(String name) throws NamingException
	{
		return getAttributes(name, null);
	}

	public Attributes getAttributes(String name, String[] ids) throws NamingException
	{
		NdsStore s = store();
		String dn = full(name);
		if (dn.length() == 0 && !schema)
			return new BasicAttributes(true);
		return copy(s, entry(s, dn), ids);
	}

	public void modifyAttributes(String name, int op, Attributes attrs) throws NamingException
	{
		Vector mods = new Vector();
		for (NamingEnumeration ne = attrs.getAll(); ne.hasMore(); )
			mods.addElement(new ModificationItem(op, (Attribute)ne.next()));
		ModificationItem[] items = new ModificationItem[mods.size()];
		mods.copyInto(items);
		modifyAttributes(name, items);
	}

	public void modifyAttributes(String name, final ModificationItem[] mods) throws NamingException
	{
		final String dn = full(name);
		store().change(new NdsStore.Change() {
			public void apply(NdsStore s) throws NamingException
			{
				NdsStore.Entry e = entry(s, dn);
				for (int i = 0; i < mods.length; i++)
				{
					Attribute a = mods[i].getAttribute();
					Attribute cur = e.attrs.get(a.getID());
					int op = mods[i].getModificationOp();
					if (op == REPLACE_ATTRIBUTE || (op == REMOVE_ATTRIBUTE && a.size() == 0))
					{
						e.attrs.remove(a.getID());
						cur = null;
						if (op == REMOVE_ATTRIBUTE || a.size() == 0)
							continue;
					}
					if (cur == null)
						e.attrs.put(cur = new BasicAttribute(a.getID(), true));
					for (NamingEnumeration ne = a.getAll(); ne.hasMore(); )
					{
						Object v = stored(ne.next());
						if (op == REMOVE_ATTRIBUTE)
							cur.remove(v);
						else if (!cur.contains(v))
							cur.add(v);
					}
					if (cur.size() == 0)
						e.attrs.remove(a.getID());
				}
			}
		});
	}

	public DirContext createSubcontext(String name, final Attributes attrs) throws NamingException
	{
		final String dn = full(name);
		if (attrs == null)
			throw new InvalidAttributesException("No Object Class given for " + dn);
		store().change(new NdsStore.Change() {
			public void apply(NdsStore s) throws NamingException
			{
				if (s.get(dn, schema) != null)
					throw new NameAlreadyBoundException("Object " + dn + " already exists");
				String p = parent(dn);
				if (!schema && p.length() > 0 && s.get(p, false) == null)
					throw new NameNotFoundException("Parent " + p + " of " + dn + " not found");
				Attribute oc = attrs.get("Object Class");
				if (!schema && (oc == null || oc.size() == 0))
					throw new InvalidAttributesException("No Object Class given for " + dn);
				NdsStore.Entry e = new NdsStore.Entry();
				e.name = dn;
				e.schema = schema;
				for (NamingEnumeration ne = attrs.getAll(); ne.hasMore(); )
				{
					Attribute a = (Attribute)ne.next();
					if (a.size() == 0)
						continue;
					Attribute c = new BasicAttribute(a.getID(), true);
					for (NamingEnumeration vals = a.getAll(); vals.hasMore(); )
						c.add(stored(vals.next()));
					e.attrs.put(c);
				}
				if (schema && dn.toLowerCase().endsWith(".classes") && e.attrs.get("ASN1Name") == null)
					e.attrs.put("ASN1Name", new NdsOctetString(new byte[0]));
				s.objects.put(NdsStore.key(dn, schema), e);
			}
		});
		return at(dn);
	}

	public void destroySubcontext(String name) throws NamingException
	{
		final String dn = full(name);
		store().change(new NdsStore.Change() {
			public void apply(NdsStore s) throws NamingException
			{
				entry(s, dn);
				String k = NdsStore.key(dn, schema);
				for (Iterator it = s.objects.keySet().iterator(); it.hasNext() && !schema; )
					if (((String)it.next()).endsWith("." + k))
						throw new ContextNotEmptyException("Object " + dn + " has subordinates");
				s.objects.remove(k);
			}
		});
	}

	public void rename(String oldName, String newName) throws NamingException
	{
		final String from = full(oldName);
		String to = full(newName);
		if (NdsStore.split(newName).length == 1 && parent(from).length() > 0)
			to = NdsStore.split(newName)[0] + "." + parent(from);
		final String dest = to;
		store().change(new NdsStore.Change() {
			public void apply(NdsStore s) throws NamingException
			{
				entry(s, from);
				if (s.get(dest, schema) != null)
					throw new NameAlreadyBoundException("Object " + dest + " already exists");
				String p = parent(dest);
				if (!schema && p.length() > 0 && s.get(p, false) == null)
					throw new NameNotFoundException("Parent " + p + " of " + dest + " not found");
				String k = NdsStore.key(from, schema);
				int depth = NdsStore.split(from).length;
				LinkedHashMap moved = new LinkedHashMap();
				for (Iterator it = s.objects.values().iterator(); it.hasNext(); )
				{
					NdsStore.Entry e = (NdsStore.Entry)it.next();
					String ek = NdsStore.key(e.name, e.schema);
					if (e.schema == schema && (ek.equals(k) || (!schema && ek.endsWith("." + k))))
					{
						String[] comps = NdsStore.split(e.name);
						String lead = "";
						for (int i = 0; i < comps.length - depth; i++)
							lead += comps[i] + ".";
						e.name = lead + dest;
					}
					moved.put(NdsStore.key(e.name, e.schema), e);
				}
				s.objects = moved;
			}
		});
	}

	public NamingEnumeration search(String name, String filter, SearchControls cons) throws NamingException
	{
		NdsFilter f = NdsFilter.parse(filter);
		NdsStore s = store();
		String dn = full(name);
		if (dn.length() > 0)
			entry(s, dn);
		int scope = cons == null ? SearchControls.ONELEVEL_SCOPE : cons.getSearchScope();
		String[] ids = cons == null ? null : cons.getReturningAttributes();
		String k = NdsStore.key(dn, schema);
		Vector results = new Vector();
		for (Iterator it = s.objects.values().iterator(); it.hasNext(); )
		{
			NdsStore.Entry e = (NdsStore.Entry)it.next();
			if (e.schema != schema)
				continue;
			String ek = NdsStore.key(e.name, e.schema);
			String pk = NdsStore.key(parent(e.name), false);
			boolean in = scope == SearchControls.OBJECT_SCOPE ? ek.equals(k)
				: scope == SearchControls.ONELEVEL_SCOPE ? (!schema && pk.equals(k)) || (schema && k.length() == 0)
				: k.length() == 0 || ek.equals(k) || ek.endsWith("." + k);
			if (in && f.matches(e.attrs))
				results.addElement(new SearchResult(typed(s, e.name), null, copy(s, e, ids), true));
		}
		return new Enum(results);
	}

	public DirContext getSchema(String name) throws NamingException
	{
		store();
		return new NdsDirContext(file, tree, "", true, typeless);
	}

	public void close() throws NamingException
	{
	}

	/** A snapshot of results, so callers may change the tree while they go through it. */
	static class Enum implements NamingEnumeration
	{
		private Vector items;
		private int i;

		Enum(Vector items)
		{
			this.items = items;
		}

		public boolean hasMore()
		{
			return i < items.size();
		}

		public Object next()
		{
			if (i >= items.size())
				throw new NoSuchElementException();
			return items.elementAt(i++);
		}

		public boolean hasMoreElements()
		{
			return hasMore();
		}

		public Object nextElement()
		{
			return next();
		}

		public void close()
		{
		}
	}

	// Operations the product never calls.
	private static OperationNotSupportedException unsupported()
	{
		return new OperationNotSupportedException("Not supported by the directory stand-in");
	}

	/**
	 * The Name-taking forms, the environment calls, and the listing, binding, link, name-parser
	 * and compose calls all throw OperationNotSupportedException in this stub. The Novell NDS JNDI
	 * provider carries them out instead. Only the String forms of lookup, getAttributes,
	 * modifyAttributes, createSubcontext with attributes, destroySubcontext, rename, search with a
	 * filter string, and getSchema work here.
	 */
	public Object lookup(Name name) throws NamingException { throw unsupported(); }
	public Attributes getAttributes(Name name) throws NamingException { throw unsupported(); }
	public Attributes getAttributes(Name name, String[] ids) throws NamingException { throw unsupported(); }
	public void modifyAttributes(Name name, int op, Attributes attrs) throws NamingException { throw unsupported(); }
	public void modifyAttributes(Name name, ModificationItem[] mods) throws NamingException { throw unsupported(); }
	public DirContext createSubcontext(Name name, Attributes attrs) throws NamingException { throw unsupported(); }
	public Context createSubcontext(Name name) throws NamingException { throw unsupported(); }
	public Context createSubcontext(String name) throws NamingException { throw unsupported(); }
	public void destroySubcontext(Name name) throws NamingException { throw unsupported(); }
	public void rename(Name oldName, Name newName) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(Name name, String filter, SearchControls cons) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(Name name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(String name, String filterExpr, Object[] filterArgs, SearchControls cons) throws NamingException { throw unsupported(); }
	public DirContext getSchema(Name name) throws NamingException { throw unsupported(); }
	public String getNameInNamespace() throws NamingException { throw unsupported(); }
	public Hashtable getEnvironment() throws NamingException { throw unsupported(); }
	public Object addToEnvironment(String propName, Object propVal) throws NamingException { throw unsupported(); }
	public Object removeFromEnvironment(String propName) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(Name name, Attributes matchingAttributes) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(String name, Attributes matchingAttributes) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(Name name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw unsupported(); }
	public NamingEnumeration search(String name, Attributes matchingAttributes, String[] attributesToReturn) throws NamingException { throw unsupported(); }
	public DirContext getSchemaClassDefinition(Name name) throws NamingException { throw unsupported(); }
	public DirContext getSchemaClassDefinition(String name) throws NamingException { throw unsupported(); }
	public void bind(Name name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
	public void bind(String name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
	public void rebind(Name name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
	public void rebind(String name, Object obj, Attributes attrs) throws NamingException { throw unsupported(); }
	public void bind(Name name, Object obj) throws NamingException { throw unsupported(); }
	public void bind(String name, Object obj) throws NamingException { throw unsupported(); }
	public void rebind(Name name, Object obj) throws NamingException { throw unsupported(); }
	public void rebind(String name, Object obj) throws NamingException { throw unsupported(); }
	public void unbind(Name name) throws NamingException { throw unsupported(); }
	public void unbind(String name) throws NamingException { throw unsupported(); }
	public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { throw unsupported(); }
	public NamingEnumeration<NameClassPair> list(String name) throws NamingException { throw unsupported(); }
	public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { throw unsupported(); }
	public NamingEnumeration<Binding> listBindings(String name) throws NamingException { throw unsupported(); }
	public Object lookupLink(Name name) throws NamingException { throw unsupported(); }
	public Object lookupLink(String name) throws NamingException { throw unsupported(); }
	public NameParser getNameParser(Name name) throws NamingException { throw unsupported(); }
	public NameParser getNameParser(String name) throws NamingException { throw unsupported(); }
	public Name composeName(Name name, Name prefix) throws NamingException { throw unsupported(); }
	public String composeName(String name, String prefix) throws NamingException { throw unsupported(); }
}
