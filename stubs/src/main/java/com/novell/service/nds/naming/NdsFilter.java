// Stand-in for the search filter evaluation of the Novell directory (NDS) server: parses the
// equality filter "(attr=value)" or "(attr = value)" and the presence filter "(attr=*)", the
// only forms the project searches with, and matches it against an object's attributes (text
// comparison, case-insensitive except for Case Exact String values).
package com.novell.service.nds.naming;

import com.novell.service.nds.NdsCaseExactString;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InvalidSearchFilterException;

class NdsFilter
{
	String attr, value;

	static NdsFilter parse(String f) throws InvalidSearchFilterException
	{
		String item = f.trim();
		if (item.startsWith("(") && item.endsWith(")"))
			item = item.substring(1, item.length() - 1);
		int eq = item.indexOf('=');
		if (eq < 0 || item.indexOf('(') >= 0 || item.indexOf(')') >= 0 || item.substring(0, eq).trim().length() == 0)
			throw new InvalidSearchFilterException("Bad search filter: " + f);
		NdsFilter nf = new NdsFilter();
		nf.attr = item.substring(0, eq).trim();
		nf.value = item.substring(eq + 1).trim();
		return nf;
	}

	boolean matches(Attributes attrs) throws NamingException
	{
		Attribute a = attrs.get(attr);
		if (a == null || a.size() == 0)
			return false;
		// Only a bare * is a presence test here; a value such as ab* is compared as plain text,
		// whereas in the RFC 2254 filters that DirContext.search takes it is a substring match.
		if (value.equals("*"))
			return true;
		for (NamingEnumeration ne = a.getAll(); ne.hasMore(); )
		{
			Object v = ne.next();
			String s = String.valueOf(v);
			if (v instanceof NdsCaseExactString ? s.equals(value) : s.equalsIgnoreCase(value))
				return true;
		}
		return false;
	}
}
