// Stand-in for the search filter evaluation of the Novell directory (NDS) server: parses
// "(attr=value)", "(attr = value)", presence "(attr=*)", wildcards, ~= >= <=, and & | ! and
// matches it against an object's attributes (text comparison, case-insensitive except for
// Case Exact String values).
package com.novell.service.nds.naming;

import com.novell.service.nds.NdsCaseExactString;
import com.novell.service.nds.NdsInteger;
import java.util.Vector;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.InvalidSearchFilterException;

class NdsFilter
{
	char op;             // '&', '|', '!', or the item operator '=', '~', '>', '<'
	Vector subs = new Vector();
	String attr, value;
	private int end;     // parse position after this filter

	static NdsFilter parse(String f) throws InvalidSearchFilterException
	{
		f = f.trim();
		if (!f.startsWith("("))
			f = "(" + f + ")";
		NdsFilter nf = parse(f, 0);
		if (nf.end != f.length())
			throw new InvalidSearchFilterException("Bad search filter: " + f);
		return nf;
	}

	private static NdsFilter parse(String f, int pos) throws InvalidSearchFilterException
	{
		NdsFilter nf = new NdsFilter();
		pos = skip(f, pos);
		if (pos >= f.length() || f.charAt(pos) != '(')
			throw new InvalidSearchFilterException("Bad search filter: " + f);
		pos = skip(f, pos + 1);
		char c = pos < f.length() ? f.charAt(pos) : ')';
		if (c == '&' || c == '|' || c == '!')
		{
			nf.op = c;
			pos = skip(f, pos + 1);
			while (pos < f.length() && f.charAt(pos) == '(')
			{
				NdsFilter sub = parse(f, pos);
				nf.subs.addElement(sub);
				pos = skip(f, sub.end);
			}
			if (nf.subs.size() == 0 || (c == '!' && nf.subs.size() != 1))
				throw new InvalidSearchFilterException("Bad search filter: " + f);
		}
		else
		{
			int close = f.indexOf(')', pos);
			int eq = f.indexOf('=', pos);
			if (close < 0 || eq < 0 || eq > close)
				throw new InvalidSearchFilterException("Bad search filter: " + f);
			int opStart = eq;
			char p = f.charAt(eq - 1);
			if (p == '~' || p == '>' || p == '<')
				opStart = eq - 1;
			nf.op = opStart == eq ? '=' : p;
			nf.attr = f.substring(pos, opStart).trim();
			nf.value = f.substring(eq + 1, close).trim();
			if (nf.attr.length() == 0)
				throw new InvalidSearchFilterException("Bad search filter: " + f);
			pos = close;
		}
		pos = skip(f, pos);
		if (pos >= f.length() || f.charAt(pos) != ')')
			throw new InvalidSearchFilterException("Bad search filter: " + f);
		nf.end = pos + 1;
		return nf;
	}

	private static int skip(String f, int pos)
	{
		while (pos < f.length() && f.charAt(pos) == ' ')
			pos++;
		return pos;
	}

	boolean matches(Attributes attrs) throws NamingException
	{
		if (op == '&' || op == '|')
		{
			for (int i = 0; i < subs.size(); i++)
				if (((NdsFilter)subs.elementAt(i)).matches(attrs) != (op == '&'))
					return op != '&';
			return op == '&';
		}
		if (op == '!')
			return !((NdsFilter)subs.elementAt(0)).matches(attrs);
		Attribute a = attrs.get(attr);
		if (a == null || a.size() == 0)
			return false;
		if (op == '=' && value.equals("*"))
			return true;
		for (NamingEnumeration ne = a.getAll(); ne.hasMore(); )
		{
			Object v = ne.next();
			String s = String.valueOf(v);
			if (op == '>' || op == '<')
			{
				int cmp = (v instanceof NdsInteger) ? Long.compare(Long.parseLong(s), Long.parseLong(value)) : s.compareToIgnoreCase(value);
				if (op == '>' ? cmp >= 0 : cmp <= 0)
					return true;
			}
			else if (value.indexOf('*') >= 0)
			{
				boolean exact = v instanceof NdsCaseExactString;
				String re = "\\Q" + (exact ? value : value.toLowerCase()).replace("*", "\\E.*\\Q") + "\\E";
				if ((exact ? s : s.toLowerCase()).matches(re))
					return true;
			}
			else if (v instanceof NdsCaseExactString ? s.equals(value) : s.equalsIgnoreCase(value))
				return true;
		}
		return false;
	}
}
