package com.melrolin.snapins.resources;

import java.util.ListResourceBundle;

/**
 * This is the resource bundle file for the ZENworks for Networks
 * snapin collection
 */
public final
class ConsoleResourceBundle
    extends
        ListResourceBundle
{
    /**
     * The resource bundle contents
     */
    private static final Object[][] contents =
    {
        { "Snapin-Collection-Name",
            "Exemplar ZENworks for Networks snapin" },
        { "Snapin-Collection-Description",
            "This is Exemplar's ZENworks for Networks snapin collection." },
        { "Snapin-Collection-Copyright",
            "Copyright (c) 1997-1999 Exemplar, Inc.  All Rights Reserved." },
        { "Snapin-Collection-Vendor-Name",
            "Exemplar, Inc." },
        { "Snapin-Collection-Vendor-Address",
            "100 Example Street, Springfield, ST  00000-0000" },
        { "Snapin-Collection-Vendor-Support-URL",
            "http://www.exemplar.example/zenworks/networks" },
        { "Snapin-Collection-Vendor-Support-Phone",
            "(800)555-0100" },
    };

    /**
     * Implementation of the ListResourceBundle's
     * <code>getContents</code> method.
     */
    public Object[][]
    getContents()
    {
        // ListResourceBundle reads this array once, on the first lookup, into its own table. Each
        // row needs a String key and a non-null value, since a null throws NullPointerException,
        // and a repeated key keeps the later row.
        return contents;
    }
}
