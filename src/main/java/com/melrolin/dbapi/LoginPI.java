package com.melrolin.dbapi;

import com.novell.java.security.Authenticator;
import com.novell.java.security.Identity;
import com.novell.java.security.IdentityScope;
import com.novell.java.security.KeyManagementException;
import com.novell.service.security.BinderyIdentity;
import com.novell.service.security.BinderyIdentityScope;
import com.novell.service.security.BinderyPasswordIdentity;
import com.novell.service.security.NdsIdentity;
import com.novell.service.security.NdsIdentityScope;
import com.novell.service.security.NdsPasswordIdentity;
import com.novell.service.security.Password;

public class LoginPI
{
	/**
	 * Text of the last failure from Login. It is only written on failure paths, so a success keeps
	 * whatever earlier value it held.
	 */
	private String err;
    /**
     * Logs in with the identity given on the command line and exits.
     *
     * @param args As listed, above, either:<br>
     * <code>[NDS] someDomain someUser aPassword</code>
     * or:<br>
     * <code>[BINDERY] someDomain someUser aPassword</code><br>
     *
     */
    public static void main( String[] args )
    {
        try
        {
            // Four arguments is the minimum checked here; the builders read the last two entries
            // as name and password.
            if ( args.length < 4 )
            {
                System.out.println( "Usage:  LoginPI [NDS]-or-[BINDERY] domain name" );
                System.out.println( "E.g.:   LoginPI [NDS] MyTree MyOrgContext MyGroupContext Me MYPASSWORD" );
                System.out.println( "E.g.:   LoginPI [BINDERY] MyServer Me MYPASSWORD" );
                System.exit(-1);
            }

            Identity ident = null;

            /*
             * In addition to the generic Identity class,
             * the following types are also implemented:
             *
             *      com.novell.service.security.NdsIdentity
             *      com.novell.service.security.NdsIdentityScope
             *      com.novell.service.security.NdsPasswordIdentity
             *      com.novell.service.security.BinderyIdentity
             *      com.novell.service.security.BinderyIdentityScope
             *      com.novell.service.security.BinderyPasswordIdentity
             *      com.novell.service.security.Password
             *
             */

            try
            {
                // The first argument picks the identity family and also becomes the outermost
                // scope name, since the builders start at index 0.
                if ( args[0].equalsIgnoreCase(
                                NdsIdentityScope.ADMINISTRATIVE_DOMAIN_NAME) )
                    ident = buildNdsIdentity( null, 0, args );
                else
                    if ( args[0].equalsIgnoreCase(
                            BinderyIdentityScope.ADMINISTRATIVE_DOMAIN_NAME) )
                        ident = buildBinderyIdentity( null, 0, args );
                    else
                    {
                        System.out.println( "You must specify either " +
                            "[NDS] or [BINDERY] as the first scope." );
                        System.exit(-1);
                    }

                Authenticator.login( ident );
            }
            catch ( Throwable t )
            {
                // A match exits early with status 0; any other failure exits with -1.
                if ( t.toString().indexOf("8890",0) != -1 )
                    System.exit(0);
                System.exit(-1);
            }
        }
        catch ( Throwable e )
        {
            System.exit(-1);
        }
        finally
        {
            // Reached only when no exit call ran, so it ends a successful login with status 0.
            System.exit(0);
        }
    }	
	
	/**
	 * Same selection as main, but reports through getLastError instead of exiting, and returns
	 * false when the login is refused. There is no length check, so an empty or short array fails
	 * inside the try and its text lands in err.
	 */
	public boolean Login( String[] args ){

		try	{

			Identity ident = null;

		/*
		 *	In addition to the generic Identity class,
		 *	the following types are also implemented:
		 *
		 *	com.novell.service.security.NdsIdentity
		 *	com.novell.service.security.NdsIdentityScope
		 *	com.novell.service.security.NdsPasswordIdentity
		 *	com.novell.service.security.BinderyIdentity
		 *	com.novell.service.security.BinderyIdentityScope
		 *	com.novell.service.security.BinderyPasswordIdentity
		 *	com.novell.service.security.Password
		 *
		 */

		  try {
					if ( args[0].equalsIgnoreCase(
									NdsIdentityScope.ADMINISTRATIVE_DOMAIN_NAME) )
					 ident = buildNdsIdentity( null, 0, args );
		   else
			if ( args[0].equalsIgnoreCase(
								 BinderyIdentityScope.ADMINISTRATIVE_DOMAIN_NAME) )
				 ident = buildBinderyIdentity( null, 0, args );
		  else	{
				 err = "You must specify either " +"[NDS] or [BINDERY] as the first scope.";
				return false;
				  }

			 Authenticator.login( ident );
		}

		catch ( Throwable t ) {
		  err = t.toString();
				// Failures whose text contains 8890 are no refusal, as in main, and leave an
				// empty error string.
				if ( err.indexOf("8890",0) != -1 )
					err = "";
				else
					return false;

		}

        }
        catch ( Throwable e )   {
        }
	  return true;  
  }				


	/**
	 * Packs the values in the command-line layout, keyword first; buildNdsIdentity reads the last
	 * two entries as identity name and password.
	 */
	public boolean NDSLogin( String Tree, String OrgCtx,
														String UserName )	{
			String [] args = new String[4];

			args[0] = "[NDS]";
			args[1] = Tree;
			args[2] = OrgCtx;
			args[3] = UserName;
			return Login(args);

	} 

    /* Recursive method to construct an NdsIdentity and return it */
    static Identity buildNdsIdentity(	IdentityScope scope, int index,
                                        String[] args
                                    )
         throws KeyManagementException
    {
        // Each entry before the last two nests one more scope inside the previous one. For
        // example, [NDS] T O G Me PW builds scopes [NDS], T, O and G, then identity Me in G with
        // password PW. An empty array yields an empty-named identity; a single entry puts
        // args[index + 1] out of range.
        if ( args.length == 0 )
            return new NdsIdentity("");
        if ( (index >= (args.length -2)) )
        {
            NdsPasswordIdentity ident =
                new NdsPasswordIdentity( args[index], scope);

            ((NdsPasswordIdentity)ident).setPassword((Password)new
                                                        Password(args[index +
                                                         1]));
            return ident;
        }
        else
            scope = new NdsIdentityScope(args[index], scope);

        return buildNdsIdentity(scope, ++index, args);
    }


    /* Recursive method to construct a BinderyIdentity and return it */
    static Identity buildBinderyIdentity(	IdentityScope scope, int index,
                        String[] args
                    )
         throws KeyManagementException
    {

        // Same nesting as buildNdsIdentity with Bindery types: [BINDERY] S Me PW gives scopes
        // [BINDERY] and S, then identity Me with password PW.
        if ( args.length == 0 )
            return new BinderyIdentity("");

        if ( (index >= (args.length -2)) )
        {
            BinderyPasswordIdentity ident =
            new BinderyPasswordIdentity( args[index], scope);
            ((BinderyPasswordIdentity)ident).setPassword((Password)new
                                                            Password(args[index +
                                                             1]));
            return ident;
        }
        else
            scope = new BinderyIdentityScope(args[index], scope);

        return buildBinderyIdentity(scope, ++index, args);

    }	
	/**
	 * Null until a Login call fails.
	 */
	public String getLastError () {
		return (err);
	}
}
