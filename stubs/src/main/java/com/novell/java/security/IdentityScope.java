// Stand-in for Novell NJCL com.novell.java.security.IdentityScope: a scope (domain, tree or
// context) that holds identities; scopes nest inside one another.
package com.novell.java.security;

public class IdentityScope extends Identity
{
	public IdentityScope(String name, IdentityScope scope)
	{
		super(name, scope);
	}
}
