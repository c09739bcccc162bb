/*
 * Collects the numeric codes, bit masks, input limits and user-interface text of a traffic-policy
 * administration program as compile-time constants in one interface with no state or methods. A
 * class that implements or names the interface reads the values directly, and Java inlines each
 * constant int, boolean and String into the class that uses it, so changing a value means
 * recompiling every user. Codes are plain ints grouped by prefix: negative values mark special or
 * problem cases, single-bit hex values are flags to combine with |, and several groups reuse the
 * same numbers, so a code only has meaning together with the field it came from. Many strings are
 * String.format patterns or fragments to be joined with other text, and several messages quote
 * numeric limits defined here, which must then change together.
 */
package com.melrolin.trafui;

//////////////////////////////////////////////////////
// UObjConst
//////////////////////////////////////////////////////
//
public interface UObjConst
{

	// Traffic ware transmission protocols
	public static final int TWARE_PROT_TCP = 0;
	/**
	 * Transport codes here are 0 for TCP and 1 for UDP, while PROTOCOL_TCP and PROTOCOL_UDP
	 * further down use 1 and 2, so the number 1 means UDP in this pair and TCP in the other; a
	 * stored value has to be read with the same pair that wrote it.
	 */
	public static final int TWARE_PROT_UDP = 1;

	// Enabling/disabling traffic control actions
	public static final int ENABLE_ACTION = 1;
	/**
	 * Action switching is an int pair, 1 and 0, separate from the boolean ENABLED and NOTENABLED
	 * further down; turning one into the other needs an explicit test such as value ==
	 * ENABLE_ACTION, since Java does not convert int to boolean.
	 */
	public static final int NOT_ENABLE_ACTION = 0;

	/**
	 * Four is the byte width of a Java int (32 bits), so n ints occupy n * INT_SIZE bytes, e.g. 3
	 * * 4 = 12.
	 */
	public static final int INT_SIZE = 4;

//	Input filter constants

	public static final int DIGITS_ONLY = 1;
	/**
	 * The input filter codes run 1 to 3, so 0, the default value of an int field, selects none of
	 * them and has to be handled on its own.
	 */
	public static final int	DIGITS_AND_DOTS = 2;
	public static final	int DIGITS_AND_CHARS = 3;

	// Default event values

	public static final int DEFAULT_POLLING_INTERVAL = 60;
	/**
	 * The event defaults pass the checks worded in IDS_INVALID_POLLING_INTERVAL and
	 * IDS_INVALID_TRIGGER_COUNT, both of which require a value above 0. By IDS_TRIGGER_MSG, a
	 * trigger count of 2 means the condition must hold twice in a row before the event turns on,
	 * and IDS_POLLING_LABEL states the polling interval in seconds, so the default of 60 is one
	 * minute.
	 */
	public static final int DEFAULT_TRIGGER_COUNT = 2;
	public static final int DEFAULT_INTERVAL = 5;

	public static final int DEFAULT_HEIGHT = 32;

//	Input field length limits

	public static final int NAME_MAX_CHARS = 31;
	/**
	 * Two characters hold one hour or one minute field, so values up to 99 can be typed; hours
	 * from 24 to 99 and minutes from 60 to 99 still have to be rejected by the range check that
	 * IDS_INVALID_TIME describes.
	 */
	public static final int TIME_MAX_CHARS = 2;

	public static final int IPADDRESS_MAX_CHARS = 15;
	/**
	 * Splitting a complete dotted address on its dots gives exactly this many tokens, so a split
	 * that yields fewer or more marks a malformed address.
	 */
	public static final int IPADDRESS_MAX_TOKENS = 4;

//  Alarm dialog limits
	public static final int LOG_MAX_CHARS = 5;
	/**
	 * LOG_MAX_CHARS above allows five characters, enough for 10240, the value of MAX_LOG_SIZE, and
	 * nothing longer.
	 */
	public static final int TCP_MAX_CHARS = 2;
	public static final int UDP_MAX_CHARS = 3;
	public static final int IPX_MAX_CHARS = 8;
	public static final int PHONE_MAX_CHARS = 31;
	/**
	 * Five characters fit 65535, the top of the 1 to 65535 range named in IDS_START_PORT_CHECK,
	 * but they also admit values up to 99999, so the numeric range has to be checked after the
	 * length limit.
	 */
	public static final int PORT_MAX_CHARS = 5;
	public static final int ID_MAX_CHARS = 31;
	public static final int EMAIL_MAX_CHARS = 63;
	public static final int GRACE_LOGIN_MAX_CHARS = 5;
	public static final int PASSWORD_MAX_CHARS = 126;

    // Invalid network number codes
    
    public static final int INVALID_CLASSA_NET = 1; // network number is not a valid class A number;
    /**
     * Invalid-network codes start at 1, leaving 0 free for a valid number; each class has a
     * matching IDS_INVALID_CLASSA/B/C_FORMAT message that takes the rejected number through one
     * %s, e.g. String.format(IDS_INVALID_CLASSC_FORMAT, "300.1.1") puts "300.1.1" in quotes before
     * the Class C text.
     */
    public static final int INVALID_CLASSB_NET = 2; // network number is not a valid class B number;
    public static final int INVALID_CLASSC_NET = 3; // network number is not a valid class C number;

    // Login types

    public static final int	UNDEFINED_LOGIN = 0;
    /**
     * UNDEFINED_LOGIN is 0, the value an int field holds before any assignment, so an unset login
     * type reads as undefined rather than as local or remote.
     */
    public static final int	LOCAL_LOGIN     = 1;
    public static final int	REMOTE_LOGIN    = 2;


//=============================
//	Traffic class ID range:
//=============================

    public static final int TWARE_CLASS_ID_MIN = 16;
    /**
     * Traffic class ids are bounded by TWARE_CLASS_ID_MIN, 16, and this maximum; checked as MIN <=
     * id && id <= MAX, the range holds 485 ids, and ids 0 to 15 lie below it.
     */
    public static final int TWARE_CLASS_ID_MAX = 500;


//==============================
//	Class Priority constants:
//==============================

    // Potential traffic action	priorities

    public static final	int PART_OF_ENFORCEMENT = 1;

    public static final int	NO_TAG		    = 0;
    /**
     * PRIOR_NONE, -1, lies outside the 0 to 3 span of the other priorities, so it can mark an
     * unset priority without colliding with a real one.
     */
    public static final int PRIOR_NONE      = -1;
    /**
     * PRIOR_HONOR_IP shares 0 with PRIOR_SUPERHIGH and NO_TAG, so a stored 0 compares equal to all
     * three names and the value alone does not tell them apart.
     */
    public static final int PRIOR_HONOR_IP  = 0;
    /**
     * Priority numbers run against importance: PRIOR_HIGH is 1, PRIOR_MEDIUM 2 and PRIOR_LOW 3,
     * with PRIOR_SUPERHIGH at 0, so sorting by ascending value puts the most important first;
     * PRIOR_LOW is declared before PRIOR_MEDIUM, but declaration order carries no meaning.
     */
    public static final int PRIOR_LOW       = 3;
    public static final int PRIOR_MEDIUM    = 2;
    public static final int PRIOR_HIGH      = 1;
    public static final int PRIOR_SUPERHIGH = 0;

//=====================================
//	Rules Engine classes constants:
//=====================================

    public static final int	ENG_NO_MATCH    = 0;
    /**
     * Engine results are 0 for no match and positive for both kinds of match, so value >
     * ENG_NO_MATCH accepts ENG_MATCH and ENG_DATA_MATCH alike, while an equality test separates
     * them.
     */
    public static final int	ENG_MATCH	    = 1;
    public static final int	ENG_DATA_MATCH	= 2;

	/**
	 * Match results run from -3 to 1: the three negative codes are the non-matching outcomes, 0
	 * means the object does not care, and only MATCH_MATCH is positive. So value < 0 catches every
	 * non-match, and value >= MATCH_OBJ_DOES_NOT_CARE lets through both a real match and an
	 * indifferent object.
	 */
	public static final int	MATCH_NO_CLASS_DATA = -3;
	public static final int	MATCH_OBJ_INCOMPLETE= -2;
	public static final int	MATCH_NO_MATCH		= -1;
	public static final int	MATCH_OBJ_DOES_NOT_CARE	= 0;
	public static final int	MATCH_MATCH			= 1;

//	Transport protocols ID
	public static final int PROTOCOL_TCP	= 1;
	/**
	 * This transport numbering, 1 to 3, is a further scheme next to TWARE_PROT_TCP/UDP and
	 * APP_PROTO_TCP; it has no 0, unlike TWARE_PROT_TCP, and APP_PROTO_TCP equals PROTOCOL_TCP at
	 * 1.
	 */
	public static final int	PROTOCOL_UDP	= 2;
	public static final int PROTOCOL_ICMP	= 3;

    /**
     * Booleans for enabled state, for fields of type boolean; for int fields the pair
     * ENABLE_ACTION and NOT_ENABLE_ACTION plays the same part.
     */
    public static final boolean	ENABLED         = true;
    public static final boolean	NOTENABLED      = false;

	public static final int	PHONE_NUM = 1;
	public static final int	NET_ENTITY = 2;

//	Custom Service Name constant

	public static final int		RULE_ENTITY = 2;
    /**
     * NET_ENTITY, RULE_ENTITY and CUSTOM_NAME all equal 2, so these codes are told apart only by
     * the field or parameter that carries them, not by value.
     */
    public static final int CUSTOM_NAME = 2;

	/**
	 * The two sort keys are 0 and 1, in the same order as the labels IDS_RULENAME_SORT and
	 * IDS_CLASSNAME_SORT, so when those labels are listed in that order the chosen index equals
	 * the sort key.
	 */
	public static final int SORT_BY_RULE = 0;
	public static final int SORT_BY_CLASS = 1;

//	Traffic class applications
	public static final int APP_ANY			= -1;
	/**
	 * APP_ANY, -1, lies below APP_NONE and the application codes 1 and 2, so a wildcard test on
	 * APP_ANY can run before any range check without overlapping them.
	 */
	public static final int APP_NONE	= 0;
	public static final int APP_FIREWALL	= 1;
	public static final int APP_TRAFFIC	= 2;

//      Traffic classes states
    public static final int 	STATE_SRC_EQ_DEST 	            = -13;
    public static final int     STATE_UNDEFINED 	 	    = -12;
    public static final int     STATE_TIME_OVERLAP            = -11;
    public static final int     STATE_NO_BANDWIDTH            = -10;
    public static final int     STATE_GROUP_MIXED      =  -9;
    public static final int     STATE_GROUP_EMPTY     =   -8;
    /**
     * Negative states have message strings of similar names further down, such as IDS_GROUP_EMPTY,
     * IDS_NO_BANDWIDTH and IDS_SRC_EQ_DEST, so a new state code needs a new message beside it.
     */
    public static final int     STATE_INCOMPLETE      = -7;
    public static final int     STATE_DEST_NOT_HOST   = -6;
    public static final int     STATE_NOT_DMZ_OR_SERVER   = -5;
    public static final int     STATE_WRONG_DIR                 = -4;
    public static final int     STATE_NOT_IN_DMZ                = -3;
    public static final int     STATE_BOTH_PRIVATE            = -2;
    public static final int     STATE_BOTH_PUBLIC              = -1;
    public static final int     STATE_NONE                           = 0;
    public static final int     STATE_PRIVATE                       = 1;

    public static final int		STATE_PUBLIC		= 2;


    /**
     * Inbound states take 10 to 12 and outbound states 20 to 22, the units digit 0, 1 or 2 giving
     * the plain, disabled and measure variant. So state / 10 is 1 for inbound and 2 for outbound,
     * e.g. 21 / 10 = 2, and state % 10 gives the variant.
     */
    public static final int     STATE_INBOUND       = 10;

    public static final int     STATE_INBOUND_DISABLED  = 11;
    public static final int     STATE_INBOUND_MEASURE  = 12;

    public static final int 	STATE_OUTBOUND	        = 20;
    public static final int     STATE_OUTBOUND_DISABLED = 21;
    public static final int     STATE_OUTBOUND_MEASURE  = 22;

    /**
     * STATE_OK, 23, also has 2 as its tens digit, so a state / 10 == 2 test is true for it as well
     * as for the three outbound states; comparing against the exact constants avoids that.
     */
    public static final int     STATE_OK                = 23;

//	Events constants
	public static final int STANDARD_EVENT = 1;
	/**
	 * Event kinds 1 and 2 are a different number space from the object types
	 * OBJ_TRAF_STDEVENT_TYPE and OBJ_TRAF_COMPEVENT_TYPE, 71 and 72, so a kind value must not be
	 * stored in a type field, nor a type in a kind field.
	 */
	public static final int COMPOUND_EVENT = 2;


//	Misc state flags

    public static final int     STATE_MISC_MEASURE=1;
    /**
     * The misc flags 1, 2 and 4 are single bits that combine: STATE_MISC_MEASURE |
     * STATE_MISC_ALARM is 5, and (flags & STATE_MISC_CONTROL) != 0 tests one flag whatever the
     * others hold.
     */
    public static final int     STATE_MISC_CONTROL=2;
    public static final int     STATE_MISC_ALARM=4;


//	Traffic ware objects  categories
	public static final int OBJ_NONE_CAT		   = -1;
	/**
	 * Categories use -1 for none and -2 for any; real categories start at 1, so 0 is not a
	 * category.
	 */
	public static final int OBJ_ANY_CAT			   = -2;

    /**
     * Category codes 1 through 44 follow each other without gaps, so they can index an array
     * directly as long as the array has room for the largest code.
     */
    public static final int OBJ_SERVICE_CAT		   = 1;
    public static final int OBJ_SRC_CAT			   = 2;
    public static final int OBJ_DEST_CAT		   = 3;
    public static final int OBJ_RULE_CAT		   = 4;
    public static final int OBJ_SUPERSERV_CAT	   = 5;
    public static final int OBJ_SUPERTIME_CAT	   = 6;
    public static final int OBJ_TIME_CAT		   = 7;
    public static final int OBJ_FTPCOMMAND_CAT	   = 8;
    public static final int OBJ_SMTPCOMMAND_CAT	   = 9;
    public static final int OBJ_HTTPCOMMAND_CAT	   = 10;
    public static final int OBJ_PROTOCOL_CAT	   = 11;
    public static final int OBJ_USER_CAT	   	   = 12;
    public static final int OBJ_SUPERUSER_CAT	   = 13;
    public static final int OBJ_NOTIFY_CAT		   = 14;
    public static final int OBJ_MISC_CAT		   = 15;
    public static final int OBJ_AUTH_CAT		   = 16;
    public static final int OBJ_SUPERAUTH_CAT	   = 17;
    public static final int OBJ_TREEENTRY_CAT	   = 18;
    public static final int OBJ_STATS_CAT		   = 19;
    public static final int OBJ_TRAF_CAT		   = 20;
    
    public static final int OBJ_TRAF_SUPERSERV_CAT = 21;
    public static final int OBJ_TRAF_SERVICE_CAT   = 22;
    public static final int OBJ_TRAF_ENTITY_CAT    = 23;
    public static final int OBJ_TRAF_SRC_CAT       = 24;
    public static final int OBJ_TRAF_DEST_CAT      = 25;
    public static final int OBJ_TRAF_TIME_CAT      = 26;
    public static final int OBJ_TRAF_SUPERTIME_CAT = 27;    
    public static final int OBJ_TRAF_BWIDTH_CAT    = 28;
    public static final int OBJ_TRAF_PRIORITY_CAT  = 29;
    public static final int OBJ_TRAF_ADMISSION_CAT = 30;
    public static final int OBJ_TRAF_CLASS_CAT     = 31;
    public static final int OBJ_TRAF_STATS_CAT     = 32;
    public static final int OBJ_TRAF_NOTIFY_CAT    = 33;
    public static final int OBJ_TRAF_MISC_CAT      = 34;
    public static final int OBJ_TRAF_PMON_CAT      = 35;
    public static final int OBJ_TRAF_USER_CAT      = 36;
    public static final int OBJ_ENTITY_CAT		   = 37;
    public static final int OBJ_TRAF_EVENT_CAT	   = 38;
    public static final int OBJ_TRAF_ACTION_CAT	   = 39;
    public static final int OBJ_TRAF_SUPEREVENT_CAT   = 40;
    public static final int OBJ_TRAF_SUPERACTION_CAT  = 41;
    public static final int OBJ_JSERV_CAT	   	   	  = 42;
    public static final int OBJ_TRAF_RESERVATION_CAT  = 43;
    public static final int OBJ_TRAF_INTERFACE_CAT    = 44;
    /**
     * This category skips 45 to 49, so an array indexed by category needs 51 slots rather than 45.
     * Its value 50 also equals OBJ_TRAF_ANYPRIV_TYPE, because categories and types are separate
     * number spaces.
     */
    public static final int OBJ_TRAF_POLICY_SERV_CAT  = 50;
    
// Traffic objects types 
    
    public static final int OBJ_NONE_TYPE =  -1;
    /**
     * Object types repeat the category convention of -1 for none and -2 for any, but unlike
     * categories the real types start at 0, with OBJ_HOST_TYPE.
     */
    public static final int OBJ_ANY_TYPE  =  -2;
	public static final int OBJ_HOST_TYPE		= 0;
    public static final int OBJ_GROUP_TYPE	    = 1;
    public static final int OBJ_SUBNET_TYPE	    = 2;
    public static final int OBJ_NETWORK_TYPE	= 3;

    /**
     * Types 0 to 20 are consecutive; after OBJ_TELNET_TYPE the next value is OBJ_ANYSERV_TYPE at
     * 37, so 21 to 36 name no type here.
     */
    public static final int OBJ_SRCDEST_TYPE	  	 = 4;
    public static final int OBJ_RULE_TYPE			 = 5;
    public static final int OBJ_SUPERSERV_TYPE	  	 = 6;
    public static final int OBJ_SPECIAL_TYPE	  	 = 7;
    public static final int OBJ_FTP_TYPE			 = 8;
    public static final int OBJ_CUSTOM_TYPE		  	 = 9;
    public static final int OBJ_IPXNET_TYPE		  	 = 10;
    public static final int OBJ_SUPERTIME_TYPE	  	 = 11;
    public static final int OBJ_TIMESLOT_TYPE	  	 = 12;
    public static final int OBJ_TIMEGROUP_TYPE  	 = 13;
    public static final int OBJ_DNS_TYPE		  	 = 14;
    public static final int OBJ_RAUDIO_TYPE	  	 	 = 15;
    public static final int OBJ_PING_TYPE		  	 = 16;
    public static final int OBJ_NNTP_TYPE		  	 = 17;
    public static final int OBJ_POP3_TYPE		  	 = 18;
    public static final int OBJ_SSL_TYPE			 = 19;
    public static final int OBJ_TELNET_TYPE	  	 	= 20;

    public static final int OBJ_ANYSERV_TYPE	  		 =37;
    
    
    /**
     * The OBJ_TRAF types run without gaps from 41 to 72; later values jump to 75, 78, 82 to 86, 88
     * to 91 and 97 to 105, so a new type's number has to be checked against the whole list, not
     * just the last entry.
     */
    public static final int OBJ_TRAF_TYPE				  = 41;
    public static final int OBJ_TRAF_SUPERSERV_TYPE 	  = 42;
    public static final int OBJ_TRAF_CUSTOM_TYPE	  	  = 43;
    public static final int OBJ_TRAF_SRCDEST_TYPE	  	  = 44;
    public static final int OBJ_TRAF_TIMESLOT_TYPE	 	  = 45;
    public static final int OBJ_TRAF_SUPERTIME_TYPE 	  = 46;
    public static final int OBJ_TRAF_HOST_TYPE	  		  = 47;
    public static final int OBJ_TRAF_NETWORK_TYPE	  	  = 48;
    public static final int OBJ_TRAF_GROUP_TYPE		  	  = 49;
    public static final int OBJ_TRAF_ANYPRIV_TYPE	  	  = 50;
    public static final int OBJ_TRAF_ANYPUB_TYPE	  	  = 51;
    public static final int OBJ_TRAF_SUBNET_TYPE	  	  = 52;
    public static final int OBJ_TRAF_ANYTIME_TYPE	  	  = 53;
    public static final int OBJ_TRAF_SERVICE_TYPE	 	  = 54;
    public static final int OBJ_TRAF_BWIDTH_TYPE 	 	  = 55;
    public static final int OBJ_TRAF_HTTP_TYPE 	     	  = 56;
    public static final int OBJ_TRAF_FTP_TYPE 			  = 57;
    public static final int OBJ_TRAF_PRIORITY_TYPE 	 	  = 58;
    public static final int OBJ_TRAF_ADMISSION_TYPE 	 = 59;
    public static final int OBJ_TRAF_RANGE_TYPE			 = 60;
    public static final int OBJ_TRAF_CLASS_TYPE			 = 61;
    public static final int OBJ_TRAF_URL_TYPE			 = 62;
    public static final int OBJ_TRAF_STATS_TYPE			 = 63;
    public static final int OBJ_TRAF_NOTIFY_TYPE		 = 64;
    public static final int OBJ_TRAF_MISC_TYPE		     = 65;
    public static final int OBJ_TRAF_ANYSERV_TYPE		 = 66;
    public static final int OBJ_TRAF_PMON_TYPE			 = 67;
    public static final int OBJ_TRAF_APPGROUP_TYPE		 = 68;
    public static final int OBJ_TRAF_USER_TYPE			 = 69;
    public static final int OBJ_TRAF_TUSER_TYPE			 = 70;
    public static final int OBJ_TRAF_STDEVENT_TYPE  	 = 71;
    public static final int OBJ_TRAF_COMPEVENT_TYPE 	 = 72;
    public static final int OBJ_TRAF_EXECUTEACTION_TYPE= 75;
   
    public static final int OBJ_TRAF_SUPERACTION_TYPE 	 = 78;

    /**
     * Action types lie in separate blocks: 82 to 86 here, 100 to 102 and 104 to 105 below with
     * OBJ_TRAF_MONITOR_TYPE at 103 between them, and OBJ_TRAF_EXECUTEACTION_TYPE on its own at 75.
     * A single range test such as type >= 82 && type <= 86 therefore misses the others.
     */
    public static final int OBJ_TRAF_PRIORITY_ACTION_TYPE = 82;
    public static final int OBJ_TRAF_EMAIL_ACTION_TYPE = 83;
    public static final int OBJ_TRAF_PAGER_ACTION_TYPE = 84;
    public static final int OBJ_TRAF_SNMP_ACTION_TYPE = 85;
    public static final int OBJ_TRAF_LOG_ACTION_TYPE = 86;
    
    public static final int OBJ_TRAF_RESERVATION_TYPE = 88;
    public static final int OBJ_TRAF_INTERFACE_TYPE = 89;
    public static final int OBJ_TRAF_SUPERIFACE_TYPE = 90;
    public static final int OBJ_TRAF_DEVICE_TYPE = 91;
	public static final int OBJ_TRAF_DOMAIN_TYPE		 = 97;
	public static final int OBJ_TRAF_POLICY_SERV_TYPE = 98;
	public static final int OBJ_TRAF_SMARTGROUP_TYPE = 99;
	public static final int OBJ_TRAF_TOKEN_BUCKET_RATE_ACTION_TYPE = 100;
	public static final int OBJ_TRAF_PEAK_DATA_RATE_ACTION_TYPE = 101;
	public static final int OBJ_TRAF_MIN_DELAY_ACTION_TYPE = 102;
	public static final int OBJ_TRAF_MONITOR_TYPE = 103;
	public static final int OBJ_TRAF_COMMITTED_BWIDTH_ACTION_TYPE = 104;
	public static final int OBJ_TRAF_LIMITED_BWIDTH_ACTION_TYPE = 105;

    /**
     * Order values are 1000 apart and ascend in the order listed, from rule to action, leaving 999
     * free numbers between neighbours; e.g. TRAF_SRC_ORDER + 5 = 2005 still sorts before
     * TRAF_DEST_ORDER.
     */
    public static final int TRAF_RULE_ORDER		   = 1000;
    public static final int TRAF_SRC_ORDER		   = 2000;
    public static final int TRAF_DEST_ORDER		   = 3000;
    public static final int TRAF_SERV_ORDER		   = 4000;
    public static final int TRAF_TIME_ORDER		   = 5000;
    public static final int TRAF_BWIDTH_ORDER	   = 6000;
    public static final int TRAF_PRIORITY_ORDER	   = 7000;
    public static final int TRAF_ADMISSION_ORDER   = 8000;
    public static final int TRAF_ACTION_ORDER	   = 9000;
  
  // ApplicationEntity option types

    public static final int APPENTITY_TYPE_SINGLE   = 0;
    /**
     * The four option types read as two bits: bit 0 separates single (0, 2) from group (1, 3), and
     * bit 1 marks the _DATA variants (2, 3). For example APPENTITY_TYPE_GROUP_DATA is 3, 3 & 1 = 1
     * for group and 3 & 2 = 2 for data.
     */
    public static final int APPENTITY_TYPE_GROUP    = 1;
    public static final int APPENTITY_TYPE_SINGLE_DATA = 2;
    public static final int APPENTITY_TYPE_GROUP_DATA = 3;
    
    /**
     * The all-applications option type and id are both -1, outside the 0 to 3 option range, and
     * APPENTITY_ALL_APPS_STR holds its name as text.
     */
    public static final int APPENTITY_TYPE_ALL_APPS = -1;
    public static final int APPENTITY_ALL_APPS_ID   = -1;


//  NetworkEntity option types
    public static final int NETENTITY_TYPE_UNDEFINED   = 0;
    /**
     * Network-entity option types run without gaps from 0, undefined, to 11, and the three
     * wildcard types are negative: -1 for any, -2 for any public and -3 for any private.
     */
    public static final int NETENTITY_TYPE_ADDR        = 1;
    public static final int NETENTITY_TYPE_HOST        = 2;
    public static final int NETENTITY_TYPE_SUBNET      = 3;
    public static final int NETENTITY_TYPE_NET         = 4;
    public static final int NETENTITY_TYPE_NETGROUP    = 5;
    public static final int NETENTITY_TYPE_ADDR_RANGE  = 6;
    public static final int NETENTITY_TYPE_URL         = 7;
    public static final int NETENTITY_TYPE_URLGROUP    = 8;
    public static final int NETENTITY_TYPE_URL_DATA         = 9;
    public static final int NETENTITY_TYPE_URLGROUP_DATA    = 10;
    public static final int NETENTITY_TYPE_USER        	    = 11;
    public static final int NETENTITY_TYPE_ANY         = -1;
    public static final int NETENTITY_TYPE_ANY_PUBLIC = -2;
    public static final int NETENTITY_TYPE_ANY_PRIVATE = -3;
    
    /**
     * 20 is the standard FTP data port and 80 the standard HTTP port; both lie inside the 1 to
     * 65535 range given in IDS_START_PORT_CHECK.
     */
    public static final int PORT_FTP = 20;
    public static final int PORT_HTTP = 80;
    /**
     * DEFAULT_HTTP_PORT and PORT_HTTP are separate constants holding the same 80, so editing one
     * leaves the other at 80.
     */
    public static final int DEFAULT_HTTP_PORT = 80;


// Application protocols 

    public static final int APP_PROTO_TCP = 1;
    public static final int APP_ID_MIN    = 1032;

//Time Constants
//DayOfTheWeek literals:

    public static final int STOP_DAY = 6;
    public static final int START_DAY= 0;
    /**
     * Days of the month count from 1 to 31, the bounds quoted in IDS_INVALID_DATE and
     * IDS_INVALID_DAY; unlike week days they start at 1, and a check on these bounds alone accepts
     * 31 for every month.
     */
    public static final int STOP_DATE = 31;
    public static final int START_DATE= 1;

//	Time ID

	public static final int TIMEENTITY_ALL_TIMES_ID = -1;

//	Traffic class state bytes

	public static final int CLASS_STATE_NOCHANGE	= 0;
	/**
	 * Class states are bits, with CLASS_STATE_NOCHANGE as 0 and bit 1 unused, so they combine:
	 * modified and new together give 2 | 8 = 10, and (state & CLASS_STATE_DELETED) != 0 tests
	 * deletion whatever else is set. The highest combination, 14, fits in a byte.
	 */
	public static final int CLASS_STATE_MODIFIED	= 2;	
	public static final int	CLASS_STATE_DELETED	    = 4;
	public static final int CLASS_STATE_NEW			= 8;

//  Admission policy types
    
    public static final int ADMISSION_POLICY_DISABLED = 0;
    /**
     * ADMISSION_POLICY_SOFT has the same value, 0, as ADMISSION_POLICY_DISABLED, so a stored 0
     * matches both names and only ADMISSION_POLICY_HARD, 1, stands apart.
     */
    public static final int ADMISSION_POLICY_SOFT     = 0;
    public static final int ADMISSION_POLICY_HARD     = 1;

//    Traffic direction

    public static final int TRAFFIC_DIRECTION_INBOUND  = 0;
    /**
     * Two direction codings with opposite numbers exist side by side: TRAFFIC_DIRECTION_INBOUND is
     * 0 and OUTBOUND is 1, but IN_DIR is 1 and OUT_DIR is 0. Converting between them is 1 - value,
     * e.g. inbound 0 becomes IN_DIR 1.
     */
    public static final int TRAFFIC_DIRECTION_OUTBOUND = 1;
    public static final int IN_DIR = 1;
    public static final int OUT_DIR = 0;


    //	Special entities ids:

    public static final int    NETENTITY_ANY_PUBLIC_ID = -2;
    /**
     * These ids carry the same numbers as NETENTITY_TYPE_ANY_PUBLIC and
     * NETENTITY_TYPE_ANY_PRIVATE, and IDS_ANY_PUBLIC_HOST and IDS_ANY_PRIVATE_HOST hold their
     * names as text.
     */
    public static final int    NETENTITY_ANY_PRIVATE_ID = -3;
    
    /**
     * Error codes are negative and skip -4, so a range test from ERR_SRC_DEST_BLNK to
     * ERR_BOTH_PUBLIC also admits -4. They overlap the STATE_ codes in number: ERR_BOTH_PUBLIC and
     * STATE_BOTH_PUBLIC are both -1, and ERR_SRCDEST_EQ equals STATE_BOTH_PRIVATE at -2. An error
     * code must therefore not be read as a rule state.
     */
    public static final int ERR_BOTH_PUBLIC = -1;
    public static final int ERR_SRCDEST_EQ = -2;
    public static final int ERR_GENERAL = -3;
    public static final int	ERR_SRC_DEST_BLNK = -5;
    
	
    public static final int MAX_FEXTENSION_NUM = 32;

    public static final int   MAX_CUSTOM_EXTS_LEN =  256;

	/**
	 * Image indexes pair a selected and a plain form, IMAGE_SEL_DEVICE 6 with IMAGE_DEVICE 7 and
	 * IMAGE_SEL_GROUP 9 with IMAGE_GROUP 10, each selected index one below its plain one;
	 * IMAGE_POLICY and IMAGE_INTERFACE have no selected form here.
	 */
	public static final int IMAGE_POLICY = 2;
    public static final int IMAGE_SEL_DEVICE = 6;
	public static final int IMAGE_DEVICE = 7;
	public static final int IMAGE_INTERFACE = 8;
    public static final int IMAGE_SEL_GROUP = 9;
	public static final int IMAGE_GROUP = 10;
	
	/**
	 * These are single bits from 0x0002 to 0x0040 that OR together without overlap: DEVICE_OK |
	 * DELETE_OK | MODIFY_OK is 0x0062, and (mask & MODIFY_OK) != 0 checks one of them. Bit 0x0001
	 * is not assigned.
	 */
	public static final int DEVICE_OK = 0x0002;
	public static final int INTERFACE_OK = 0x0004;
	public static final int GROUP_OK = 0x0008;
	public static final int SERVER_OK = 0x0010;

	public static final int DELETE_OK = 0x0020;	
	public static final int MODIFY_OK = 0x0040;		
	/**
	 * NOVLEVEL, NOVLEVELOU and NOVLEVELORG are the bits 0x20, 0x40 and 0x80, but NTDOMAIN, 144, is
	 * 0x90 and so sets the 0x80 bit too. A bit test against NOVLEVELORG is therefore true for
	 * NTDOMAIN, while an equality test keeps them apart. NOVLEVEL also equals DELETE_OK, so values
	 * from these two groups must not share one mask.
	 */
	public static final int NOVLEVEL = 32;
	public static final int NOVLEVELORG = 128;
	public static final int NOVLEVELOU = 64;
	public static final int NTDOMAIN = 144;
	
//	User states
	public static final int USER = 1;
	/**
	 * User states 1 to 7 are all distinct even though LDAPGROUP, 4, is declared after the others;
	 * it fills the gap between NTGROUP, 3, and NTUSER, 5.
	 */
	public static final int NOVGROUP = 2;
	public static final int NTGROUP = 3;
	public static final int NTUSER = 5;
	public static final int NDSUSER = 6;
	public static final int LDAPUSER = 7;
	
	public static final int LDAPGROUP = 4;

//  Entitles types - Standard, Group
	public static final int ENTITY_TYPE_OTHER = 0;
	public static final int ENTITY_TYPE_USER = 1;
	public static final int ENTITY_TYPE_GROUP = 2;

	/**
	 * Domain types start at 1, so 0 is none of them, unlike ENTITY_TYPE_OTHER just above, which
	 * uses 0 as a real value.
	 */
	public static final int DOMAIN_TYPE_STATIC = 1;
	public static final int DOMAIN_TYPE_NT     = 2;
	public static final int DOMAIN_TYPE_NDS    = 3;
	public static final int DOMAIN_TYPE_LDAP   = 4;

//	Notification constants

public static final int MAX_LOG_SIZE = 10240;
	
/**
 * IDS_INVALID_LOG_SIZE quotes MAX_LOG_SIZE's 10240 in its text and names the unit as KB, so a
 * change to the number needs the same change in that message.
 */
public static final int PAGER_INTERVAL = 30;

/**
 * Serial port codes are zero-based, COMn being n - 1, e.g. COM3 is 2, which is the position of
 * IDS_PORT_COM3 in a list built from IDS_PORT_COM1 to IDS_PORT_COM4 in order.
 */
public static final int COM1 = 0;
public static final int COM2 = 1;
public static final int COM3 = 2;
public static final int COM4 = 3;

public static final int EMAIL_INTERVAL = 30;

/**
 * Alarm enables are the four bits 0x1 to 0x8, 0xF when all are set; mask & ~ENABLE_ALARM_DELAY
 * clears one and leaves the other three as they were.
 */
public static final int ENABLE_ALARM_BANDWIDTH = 0x1;
public static final int ENABLE_ALARM_DELAY = 0x2;
public static final int ENABLE_ALARM_FAILURES = 0x4;
public static final int ENABLE_ALARM_AUDITLOG = 0x8;

//Vendors constants

	public static final int PS_COPS_RSVP = 0x1;
    /**
     * Policy-server flags 0x1, 0x2, 0x4 and 0x20 are separate bits; 0x8 and 0x10 are not among
     * them, so a mask built only from these has those two bits clear.
     */
    public static final int	PS_COPS_DS = 0x2;
    public static final int	PS_CISCO_PROXY = 0x4;
    public static final int	PS_CTRON_PROXY = 0x20;

    public static final int	PS_MODE_ACTIVE		= 1;
    public static final int	PS_MODE_STANDBY	    = 2;

	public static final int FILT_VENDOR_CISCO = 0x01;
	/**
	 * The eight vendor flags fill one byte, 0x01 to 0x80, so every combination fits in 0xFF; e.g.
	 * the first two together are 0x01 | 0x02 = 0x03.
	 */
	public static final int FILT_VENDOR_CABLETRON = 0x02;
	public static final int FILT_VENDOR_3COM = 0x04;
    public static final int FILT_VENDOR_EXTREME = 0x08;
    public static final int FILT_VENDOR_LUCENT = 0x10;
    public static final int FILT_VENDOR_NORTEL = 0x20;
    public static final int FILT_VENDOR_OTHER = 0x40;
    public static final int FILT_VENDOR_BAY = 0x80;

//Capabilities constants

    public static final int CLASSIFICATION_CAP_LAYER2 = 0x0001;
    /**
     * The classification bits 0x1 to 0x8 and the QoS bits 0x1 to 0x10 below reuse the same low
     * bits, so each set needs its own mask field; 0x2 means one capability in the first set and
     * another in the second.
     */
    public static final int CLASSIFICATION_CAP_STATIC_IP_FILTER = 0x0002;
    public static final int CLASSIFICATION_CAP_STATIC_LAYER_4_FILTER = 0x0004;
    public static final int CLASSIFICATION_CAP_DYNAMIC_STATEFUL = 0x0008;

    /**
     * All five QoS bits together give 0x1F.
     */
    public static final int QOS_CAPABILITIES_COPS = 0x0001;
    public static final int QOS_CAPABILITIES_WRED = 0x0002;
    public static final int QOS_CAPABILITIES_WFQ = 0x0004;
    public static final int QOS_CAPABILITIES_RATELIMIT = 0x0008;
    public static final int QOS_CAPABILITIES_FAIRQ = 0x0010;

//Interface types constants

    public static final int FILT_INTERFACE_TYPE_ETHERNET = 0x00000001;
    /**
     * Each interface type is one bit, from 0x00000001 to 0x00400000: twenty-three flags in bits 0
     * to 22, so any set of them fits in an int. For example the first two together give
     * 0x00000003, and (mask & FILT_INTERFACE_TYPE_VLAN) != 0 tests the highest.
     */
    public static final int FILT_INTERFACE_TYPE_FAST_ETHERNET = 0x00000002;
    public static final int FILT_INTERFACE_TYPE_TOKEN_RING = 0x00000004;
    public static final int FILT_INTERFACE_TYPE_FRAME_RELAY = 0x00000008;
    public static final int FILT_INTERFACE_TYPE_ATM = 0x00000010;
    public static final int FILT_INTERFACE_TYPE_X25 = 0x00000020;
    public static final int FILT_INTERFACE_TYPE_FDDI = 0x00000040;
    public static final int FILT_INTERFACE_TYPE_E1 = 0x00000080;
    public static final int FILT_INTERFACE_TYPE_ETHERNET_802_3 = 0x00000100;
    public static final int FILT_INTERFACE_TYPE_DS1 = 0x00000200;
    public static final int FILT_INTERFACE_TYPE_BASIC_ISDN = 0x00000400;
    public static final int FILT_INTERFACE_TYPE_PRI_ISDN = 0x00000800;
    public static final int FILT_INTERFACE_TYPE_PPP = 0x00001000;
    public static final int FILT_INTERFACE_TYPE_SLIP = 0x00002000;
    public static final int FILT_INTERFACE_TYPE_DS3 = 0x00004000;
    public static final int FILT_INTERFACE_TYPE_SONET = 0x00008000;
    public static final int FILT_INTERFACE_TYPE_LOCALTALK = 0x00010000;
    public static final int FILT_INTERFACE_TYPE_SMDS = 0x00020000;
    public static final int FILT_INTERFACE_TYPE_HSSI = 0x00040000;
    public static final int FILT_INTERFACE_TYPE_MODEM = 0x00080000;
    public static final int FILT_INTERFACE_TYPE_SERIAL = 0x00100000;
    public static final int FILT_INTERFACE_TYPE_OTHER = 0x00200000;
    public static final int FILT_INTERFACE_TYPE_VLAN = 0x00400000;

//      *****************************************************************************
//      *  STRING  CONSTANTS  FOR  BEANS

    public static final String IDS_PRODUCT_TITLE = "ZENworks for Networks";
    public static final String APPENTITY_ALL_APPS_STR = "All Applications";
// Category Constants

    public static final String IDS_TRAF_CAT = "Rule";
    /**
     * The rule category and type share the same text, so the words alone do not tell category from
     * type.
     */
    public static final String IDS_TRAF_TYPE = "Rule";
    
    public static final String IDS_OBJ_LOAD_ERR_TITLE = "Internal Error";
    public static final String IDS_OBJ_LOAD_ERR = "Not all object types were loaded succesfully!";
    public static final String IDS_NO_SELECTION = "There is no selected objects.";
    public static final String IDS_NAME_COL = "Name";
    public static final String IDS_TYPE_COL = "Type";
    /**
     * The leading space lets the text follow a name directly: "Host" + IDS_PROPERTIES_TITLE gives
     * "Host Properties".
     */
    public static final String IDS_PROPERTIES_TITLE = " Properties";
    public static final String IDS_SPECIAL_CAT = "Special";
    public static final String IDS_SUPER_DELETE_OBJ = "Delete this object?";
    public static final String IDS_SUPER_DELETE_OBJ_TITLE = "Delete Object";
    public static final String IDS_SUPER_TITLE = "General";
    public static final String IDS_SUPER_NAME_HDR = "Name";
    public static final String IDS_SUPER_TYPE_HDR = "Type";


    public static final String IDS_DEFAULT_PROTOCOL = "TCP";

    /**
     * The embedded \n splits the text into two lines wherever line breaks are honoured; many
     * messages below use the same convention.
     */
    public static final String IDS_SENDING_FAILURE = "Couldn't send the policy to the FireWALL.\nEngine may be busy.  Try again later.";
    public static final String IDS_FAILURE_TITLE = "Unsuccessful Transfer";
    public static final String IDS_SUCCSESS_TITLE = "Transfer Completed";
    public static final String IDS_OK = "OK";
    public static final String IDS_GENERAL_TITLE = "General";
    public static final String IDS_SRCDEST_NO_SELECTION = "There is no selected objects.";
    public static final String IDS_SRCDEST_DELETE_OBJ = "Delete this object?";
    public static final String IDS_SRCDEST_DELETE_OBJ_TITLE = "Delete Object";
    public static final String IDS_FILTER_CAPTION = "Define Filter: ";

    public static final String IDS_SHOWN_CAPTION = "Show these objects:";
    public static final String IDS_HIDDEN_CAPTION = "Hide these objects:";
    public static final String IDS_SRC_WRONG_OBJ = "Can't delete this object.";
    public static final String IDS_CANT_CANCEL_TITLE = "Uninitialized Object";
    public static final String IDS_CANT_MIX_PRIV_PUB = "A group can't contain both private and public entities.";

    /**
     * If this family name is passed to java.awt.Font and the font is not installed, Java falls
     * back to a default logical font, so layouts sized for this face can shift.
     */
    public static final String IDS_DEFAULT_FONT = "MS Sans Serif";

// Policy transfer messages
    public static final String IDS_TRAF_RECEIVING_FAILURE = "Couldn't retrieve the policy from the Policy Server Engine.\nEngine may be busy.  Try again later.";
    public static final String IDS_TRAF_SENDING_FAILURE = "Couldn't send the policy to the Policy Server Engine.\nEngine may be busy.  Try again later.";
    public static final String IDS_TRAF_SENDING_SUCCESS = "The policies have been successfully saved.";
    public static final String IDS_TRAF_RECEIVING_SUCCESS = "The policy has been successfully retrieved from the Policy Server Engine.";
    public static final String IDS_TRAF_SETSTATIC_FAILURE = "Received error code while sending the policy to the Policy Server.\nEngine may be busy.  Try again later.";
    public static final String IDS_TRAF_UPDATE_FAILURE = "Couldn't update Policy Server's database.\nEngine may be busy.  Try again later.";
	public static final String IDS_TRAF_RELOAD = "The Policy Server database has been modified outside of the \nPolicy Server Administrator. You have to reload it. \nDo you want to do it now? ";
    public static final String IDS_TRAF_RELOAD_TITLE = "ZENworks for Networks";
	public static final String IDS_TRAF_FAILURE_TITLE = "Unsuccessful Transfer";
    public static final String IDS_TRAF_REMOTE_RECEIVING_FAILURE = "Couldn't retrieve the policy from the Policy Server Engine. \nPossible reasons are: \n1. You need to start Policy Server service on the remote Policy Server station. \n2. The network may be down. \nPlease fix the problem and try again.";

    public static final String IDS_CANCEL = "Cancel";

    public static final String IDS_INVALID_URL_DATA = "A identical URL already exists.";

//	UI messages

    public static final String IDS_ANY_PUBLIC_HOST = "ANY PUBLIC";
    /**
     * These are upper-case, while IDS_ANY_PUB_HOST and IDS_ANY_PRIV_HOST further down word the
     * same pair in mixed case, so the text depends on which constant is picked and equals()
     * between the two forms is false.
     */
    public static final String IDS_ANY_PRIVATE_HOST = "ANY PRIVATE";

    public static final String IDS_ANY_SERVICE = "AnyService";

    public static final String IDS_INVALID_TUSER_DATA = "A ZENworks User  with this IP Address already exists.";

    public static final String IDS_NO_DIRECTION = "Please, let us know if it is a private or a public network entity.";
    /**
     * Together with NAME_MAX_CHARS this fixes a valid name length at 1 to 31 characters.
     */
    public static final String IDS_INVALID_NAME = "Invalid Name. Name should be at least one character long.";

    public static final String IDS_INVALID_TITLE = "Invalid Object";
    public static final String IDS_INVALID_NETWORK_NUMBER_FORMAT = "Network Number is not valid.";

    public static final String IDS_USER_TITLE = "User";
    public static final String IDS_GROUP_TITLE = "Group";

//	Rule state messages

    public static final String IDS_INBOUND_RULE = "No errors.";
    /**
     * The inbound, outbound, disabled, measure and OK state messages all read the same "No
     * errors.", so only the problem states have text of their own, and a state cannot be recovered
     * from its message.
     */
    public static final String IDS_OUTBOUND_RULE = "No errors.";
    public static final String IDS_BOTH_PRIVATE = "ERROR: Source and Destination are both private network entities or  Source and Destination are both User entities.";
    public static final String IDS_BOTH_PUBLIC  = "ERROR: Source and Destination are both public network entities.";
    public static final String IDS_INCOMPLETE_RULE = "ERROR: Some of the rule's components are not specified.";
    public static final String IDS_DEST_NOT_HOST = "ERROR: The Service and direction selected in this rule require the Destination to be a Host.";
    public static final String IDS_NOT_DMZ_OR_SERVER   = "ERROR: The Service and direction selected in this rule require the Destination to be either a Translation Excluded Host or a Host who's IP address matches Internal Server address specified in Service properties.";
    public static final String IDS_WRONG_DIR = "ERROR: The Service selected in this rule does not support specified direction.";
    public static final String IDS_NOT_IN_DMZ = "ERROR: The Service and direction selected in this rule require the Destination to be  a Translation Excluded Host only.";
    public static final String IDS_INVALID_RULE   = "ERROR: Rule validation failed.";
    public static final String IDS_INBOUND_DISABLED = "No errors.";
    public static final String IDS_OUTBOUND_DISABLED = "No errors.";
    /**
     * The bounds stated here make 23:59 the latest valid time, with each field two characters wide
     * as TIME_MAX_CHARS allows.
     */
    public static final String IDS_INVALID_TIME = "Invalid time slot.\n'Hour' value should be less than 24.\n'Minute' value should be less than 60. ";
    public static final String IDS_STATE_OK = "No errors.";
    public static final String IDS_ANY_CLIENT = "Any Client";
    public static final String IDS_ANY_SERVER = "Any Server";
    public static final String IDS_SRC_EQ_DEST  = "ERROR: Source and Destination are identical network entities.";
    public static final String IDS_SERVICE_TYPE = "Standard";
    public static final String IDS_INVALID_URL = "Invalid URL. URL should be at least one character long.";
    public static final String IDS_HTTP_TYPE = "HTTP";
    public static final String IDS_HTTP_NAME = "HTTP";
    public static final String IDS_FTP_TYPE = "FTP";
    public static final String IDS_FTP_NAME = "FTP";
    /**
     * The default mask has 13 characters, within IPADDRESS_MAX_CHARS, and splits into four tokens,
     * matching IPADDRESS_MAX_TOKENS.
     */
    public static final String IDS_NEW_SUBNET_MASK = "255.255.255.0";
    public static final String IDS_INVALIDEMAIL_SERVER_ADDRESS = "Mail server IP Address is not specified.";
    public static final String IDS_INVALID_EMAIL_ADDRESS = "E-mail Address is not specified.";
    public static final String IDS_PAGER_TITLE = "Pager";
    public static final String IDS_INVALID_PAGER_PHONENUMBER = "Pager phone number not specified.";
    public static final String IDS_INVALID_PAGER_ID = "Policy Server ID is not specified.";
    public static final String IDS_DUPLICATE_TIME = "A time slot with this settings already exists.";
    public static final String IDS_GROUP_EMPTY  = "ERROR: One of the group objects selected in this rule is empty.";
    public static final String IDS_GROUP_MIXED  = "ERROR: Group object selected as a source or as a destination containes both private and public network entities";
    public static final String IDS_BWIDTH_CAT = "Bandwidth";
    public static final String IDS_ENTITY_CAT = "Network Entity";
    public static final String IDS_HOST_TYPE = "Host";
    public static final String IDS_GROUP_TYPE = "Group";
    public static final String IDS_NEW_ENTITY = "NewEntity";
    /**
     * This initial address has exactly the 15 characters of IPADDRESS_MAX_CHARS, so it fills a
     * length-limited address field completely and leaves no room to type until it is edited.
     */
    public static final String IDS_NEW_IP = "000.000.000.000";
    public static final String IDS_NEW_APPGROUP = "NewGroup";
    public static final String IDS_NETWORK_TYPE = "Network";
    public static final String IDS_SUBNET_TYPE = "Subnet";
    public static final String IDS_NAME_HDR = "Name";
    public static final String IDS_TYPE_HDR = "Type";
    public static final String IDS_SRC_CAT = "Sender";
    public static final String IDS_DEST_CAT = "Receiver";
    public static final String IDS_SRCDEST_TYPE = "Src/Dest";
    public static final String IDS_TUSER_TYPE = "ZENworks User";
    public static final String IDS_SRC_MON_CAT = "Server";
    public static final String IDS_DEST_MON_CAT = "Client";

    public static final String IDS_SUPERSERV_CAT = "Service";
    public static final String IDS_SUPERSERV_TYPE = "Service";
    public static final String IDS_SERVICE_CAT = "Service";
    public static final String IDS_CUSTOM_NAME = "NewService";

    public static final String IDS_NO_TIME = "No Time";
    public static final String IDS_SUPERTIME_CAT = "Time";
    public static final String IDS_SUPERTIME_TYPE = "Time";

    public static final String IDS_CUSTOM_TYPE = "Custom";
    public static final String IDS_TIME_CAT = "Time";
    public static final String IDS_TIMESLOT_TYPE = "Time Slot";
    public static final String IDS_ANY_TIMESLOT = "AnyTime";
    public static final String IDS_INVALID_RANGE = " is not a valid subnet mask.";
    public static final String IDS_INVALID_TUSER_NAME = "A ZENworks User with this name already exists.";
    public static final String IDS_DUPLICATE_APPGROUP_NAME = "A group of services with this name already exists.";
    public static final String IDS_DUPLICATE_CUSTOM_NAME = "A service with this name already exists.";
	public static final String IDS_INVALID_HOST_DATA = "A Host entity with this IP Address already exists.";
	public static final String IDS_INVALID_SUBNET_DATA = "A Subnet entity with this IP Address already exists.";
    public static final String IDS_GROUP_ENTITY_TITLE = "Saving Group";
    /**
     * The slot text follows the hh:mm - hh:mm layout, each field two characters wide as
     * TIME_MAX_CHARS sets, which makes the empty slot 13 characters long.
     */
    public static final String IDS_EMPTY_TIMESLOT = "00:00 - 00:00";
    public static final String IDS_INVALID_RANGE_DATA = "A identical Address Range entity already exists.";
    public static final String IDS_START_AUDIO_FILES = "Start";
    /**
     * Extensions are stored without a leading dot, e.g. "wav", so the suffix after the file name's
     * last dot must be taken before comparing. The Start and Stop marker strings around each
     * extension list are the same words for every list.
     */
    public static final String IDS_AUDIO_WAVE = "wave";
    public static final String IDS_AUDIO_WAV = "wav";
    public static final String IDS_AUDIO_AVI = "avi";
    public static final String IDS_AUDIO_MPEG = "mpeg";
    public static final String IDS_AUDIO_MPG = "mpg";
    public static final String IDS_AUDIO_MOV = "mov";

    public static final String	IDS_USER_CAT = "User";
    public static final String	IDS_USER_TYPE = "User";
    public static final String	IDS_GROUP_CAPTION = "Group Network Entities";
    public static final String	IDS_APPGROUP_CAPTION = "Group Services";
    public static final String	IDS_GRPAVAIL_CAPTION = "Available Entities:";
    public static final String	IDS_GRPSEL_CAPTION = "Selected Entities:";
    public static final String	IDS_APPGRPAVAIL_CAPTION = "Available Services:";
    public static final String	IDS_APPGRPSEL_CAPTION = "Selected Services:";


    public static final String IDS_STOP_AUDIO_FILES = "Stop";
    public static final String IDS_START_IMAGE_FILES = "Start";
    public static final String IDS_IMAGE_GIF = "gif";
    public static final String IDS_IMAGE_JPEG = "jpeg";
    public static final String IDS_IMAGE_JPG = "jpg";
    public static final String IDS_IMAGE_TIFF = "tiff";
    public static final String IDS_IMAGE_TIF = "tif";
    public static final String IDS_IMAGE_BMP = "bmp";

    public static final String IDS_STOP_IMAGE_FILES = "Stop";
    public static final String IDS_START_INDEX_FILES = "Start";

    public static final String IDS_INDEX_HTML = "html";
    public static final String IDS_INDEX_HTM = "htm";
    public static final String IDS_INDEX_ASP = "asp";
    public static final String IDS_INDEX_TEXT = "text";
    public static final String IDS_INDEX_TXT = "txt";

    public static final String IDS_STOP_INDEX_FILES = "Stop";
//
// "Already existing network entity" messages
//
    public static final String IDS_INVALID_ENTITY_NAME = "A network entity with this name already exists.";
    public static final String IDS_INVALID_DEVICE_NAME = "Device with this name already exists. Please use another name";
    public static final String IDS_IPADDRESS_EMPTY = "IP Address should be specified.";
    public static final String IDS_MASK_EMPTY = "Mask should be specified.";
    public static final String IDS_SUBNET_EMPTY = "Subnet mask should be specified.";
    public static final String IDS_NETWORK_ENTITY_TITLE = "Network Entity";
    public static final String IDS_INVALID_SUBNET = "Subnet mask is not valid.";
    public static final String IDS_INVALID_NETWORK_DATA = "A Network entity with this IP Address already exists.";

// Notification strings
    public static final String IDS_NOTIFY_TYPE = "Alarms";
    public static final String IDS_NOTIFY_CAT = "Alarms";
    public static final String IDS_LOG_NOTIFY = "Audit Log";
    public static final String IDS_SNMP_NOTIFY = "SNMP";
    public static final String IDS_PAGER_NOTIFY = "Pager";
    public static final String IDS_EMAIL_NOTIFY = "E-Mail";
    /**
     * With a space at each end, the text can sit between the rejected address and any following
     * words, e.g. "1.2.3" + IDS_INVALID_IPADDRESS.
     */
    public static final String IDS_INVALID_IPADDRESS = " is not a valid IP Address Specification. ";
    public static final String IDS_HOST_ENTITY_TITLE = "Host Entity";
    public static final String IDS_SUBNET_ENTITY_TITLE = "Subnet Entity";
    public static final String IDS_RANGE_ENTITY_TITLE = "Address Range Entity";
	public static final String IDS_URL_ENTITY_TITLE = "URL Entity";

    public static final String IDS_MISC_CAT = "Misc";
    public static final String IDS_MISC_TYPE = "Misc";
    public static final String IDS_MISC_MISC = "Misc.";
    public static final String IDS_INVALID_EMAIL_IPADDRESS = "IP Address Specification is not valid.";
    public static final String IDS_INVALID_RANGE_FORMAT = "IP Address Specification is not valid.";
    public static final String IDS_HTTP_SERVICE_TITLE = "HTTP Service";

    public static final String IDS_SERVICE_WHOIS = "WHOIS";
    public static final String IDS_SERVICE_GOPHER = "Gopher";
    public static final String IDS_SERVICE_FINGER = "Finger";
    public static final String IDS_SERVICE_WAIS = "WAIS";
    public static final String IDS_SERVICE_X400 = "X400";
    public static final String IDS_SERVICE_X400SND = "X400-SND";
    public static final String IDS_SERVICE_POP2 = "POP2";
    public static final String IDS_SERVICE_UUCPPATH = "UUCP";
    public static final String IDS_SERVICE_NTP = "NTP";
    public static final String IDS_BWIDTH_TYPE = "Bandwidth";
    public static final String IDS_BWIDTH_NAME = "Bandwidth";
    public static final String IDS_PRIORITY_CAT = "Priority";
    public static final String IDS_PRIORITY_TYPE = "Priority";
    public static final String IDS_PRIORITY_NAME = "Priority";
    public static final String IDS_ORGUNIT_TITLE = "Org. Unit";

    public static final String IDS_ADMISSION_CAT = "Admission Control";
    public static final String IDS_ADMISSION_TYPE = "Admission";
    public static final String IDS_ADMISSION_NAME = "Admission";
    public static final String IDS_FTP_EXTENSIONS = "File Types";
    public static final String IDS_FTP_SERVICE_TITLE = "FTP Service";

    public static final String IDS_PRIORITY_NONE  = "None";
    /**
     * These labels match PRIOR_NONE, PRIOR_LOW, PRIOR_MEDIUM and PRIOR_HIGH by name, but those
     * values are -1, 3, 2 and 1, not 0 to 3 in label order, so a list position has to be mapped to
     * a priority value explicitly.
     */
    public static final String IDS_PRIORITY_LOW   =  "Low";
    public static final String IDS_PRIORITY_MEDIUM = "Medium";
    public static final String IDS_PRIORITY_HIGH   = "High";
    public static final String IDS_PRIORITY_HONOR  = "Honor IP Precedence values as priorities";
    public static final String IDS_PRIORITY_IP    = "Mark IP Precedence";

    public static final String IDS_ADMISSION_NEVER = "Not enforced";
    public static final String IDS_HTTP_EXTENSIONS = "File Types";
    public static final String IDS_PRIORITY_QUEUEING = "Priority Queuing";
    public static final String IDS_PRIORITY_MARKING = "Packet Marking";
    public static final String IDS_PRIORITY_HANDLING = "Packet Handling";
    public static final String IDS_PRIORITY_TOS_BYTE = "Classification TOS Byte";
    public static final String IDS_PRIORITY_HEX = "0x";
    public static final String IDS_FTP_DISALLOWED_FILE = "File extension already exists.";
    public static final String IDS_HTTP_DISALLOWED_FILE = "File extension already exists.";

    public static final String IDS_USER_NO_SELECTION = "There is no selected objects.";
    public static final String IDS_ADMISSION_ALWAYS = "Enforced";
    /**
     * With String.format, %d takes the load and %% yields one literal percent sign:
     * String.format(IDS_ADMISSION_FORMAT, 75) gives "Load: 75%", and calling it without an
     * argument throws MissingFormatArgumentException.
     */
    public static final String IDS_ADMISSION_FORMAT = "Load: %d%%";

    public static final String IDS_START_DOWNLOAD_FILES = "Start";
    public static final String IDS_DOWNLOAD_ZIP = "zip";
    public static final String IDS_DOWNLOAD_ARJ = "arj";
    public static final String IDS_DOWNLOAD_LZH = "lzh";
    public static final String IDS_DOWNLOAD_GZIP = "gzip";
    public static final String IDS_DOWNLOAD_GZ = "gz";
    public static final String IDS_DOWNLOAD_EXE = "exe";
    public static final String IDS_DOWNLOAD_DLL = "dll";
    public static final String IDS_DOWNLOAD_TAR = "tar";
    public static final String IDS_STOP_DOWNLOAD_FILES = "Stop";
    public static final String IDS_RANGE = "Range";
    public static final String IDS_RANGE_TYPE = "Range";
//Some New services

    public static final String IDS_SERVICE_MARIMBA = "Marimba";
    public static final String IDS_SERVICE_BACKWEB = "BackWeb";
    public static final String IDS_SERVICE_SQLNET = "SqlNet";

    public static final String IDS_SERVICE_NOTES = "LotusNotes";
    public static final String IDS_SERVICE_LDAP = "LDAP";
    public static final String IDS_URL_TYPE = "URL";
// Bandwidth strings

    public static final String IDS_INVALID_BANDWIDTH = "Allowed Maximum Bandwidth should be less than Total BandWidth.";
    public static final String IDS_BANDWIDTH_TITLE = "Bandwidth";
    public static final String	IDS_TIMESLOT_TITLE = "Time Slot";
    public static final String IDS_INVALID_DATE = "\"Day of the month\" value should be  between 1 and 31.";
    /**
     * The single %s receives the text of the slot already present, e.g.
     * String.format(IDS_INVALID_TIME_SLOT_FORMAT, "08:00 - 12:00") puts it in parentheses on the
     * second of the three lines.
     */
    public static final String IDS_INVALID_TIME_SLOT_FORMAT = "Time Slot overlaps are not allowed.\nThis Time Slot overlaps an existing Time Slot (%s).\nPlease fix this problem and try again.";
    public static final String IDS_TIME_TITLE = "Time Slot";
    public static final String IDS_ADMISSION_TITLE = "Admission Control";
    public static final String IDS_INVALID_MIN_SESSION = "Minimum Kbps per session should be less than Total BandWidth.";

//Address format strings

    public static final String IDS_INVALID_CLASSC_FORMAT = "\"%s\" is not a valid Class C network number.";
    /**
     * Each pattern takes the rejected value through one %s; the Class A, B and C patterns and
     * IDS_HOST_ADDRESS_FORMAT wrap it in quotes, while IDS_INVALID_SUBNET_FORMAT does not.
     */
    public static final String IDS_INVALID_CLASSB_FORMAT = "\"%s\" is not a valid Class B network number.";
    public static final String IDS_INVALID_CLASSA_FORMAT = "\"%s\" is not a valid Class A network number.";
    public static final String IDS_HOST_ADDRESS_FORMAT = "\"%s\"  is not a valid IP Address Specification. ";
    public static final String IDS_INVALID_SUBNET_FORMAT = "%s  is not a valid IP Address Specification. ";

    public static final String IDS_NO_USER = "No User";
    public static final String IDS_TUSER_ENTITY_TITLE = "ZENworks User";
    
//  PORT MONITOR
    public static final String IDS_PORT_START = "Start";
    public static final String IDS_PORT_COM1 = "COM1";
    public static final String IDS_PORT_COM2 = "COM2";
    public static final String IDS_PORT_COM3 = "COM3";
    public static final String IDS_PORT_COM4 = "COM4";
    public static final String IDS_PORT_STOP = "stop";
    public static final String IDS_EMAIL_TITLE = "E-Mail";
    public static final String IDS_AUDIT_LOG_TITLE = "Audit Log";
    public static final String IDS_INVALID_LOG_SIZE = "Size of the log file should not be greater than 10240 KB.";

    /**
     * The bare % in "100%." makes this plain text only; used as a String.format pattern it would
     * throw UnknownFormatConversionException, because % followed by a period is not a conversion.
     */
    public static final String IDS_NO_BANDWIDTH  = "ERROR: Bandwidth allocated for all the Time  Slots that overlap one selected in this rule exceeds 100%.";
    public static final String IDS_OUTBOUND_MEASURE_RULE = "No errors.";
    public static final String IDS_INBOUND_MEASURE_RULE = "No errors.";
	public static final String IDS_INVALID_MIN_BANDWIDTH = "Guaranteed Minimum Bandwidth should not exceed Available Bandwidth.\nBandwidth overallocation will invalidate all the rules with the Time Slot that\nyou have selected for this one.";
    public static final String IDS_INVALID_MAXMIN_BANDWIDTH = "\"Allowed Maximum\"  bandwidth value should be greater \nthan \"Guaranteed Minimum\" value.";
    public static final String IDS_DUPLICATE_CLASSNAME = "Traffic Class with identical name already exists.";
    public static final String IDS_SERVICE_VXTREME = "VXtreme";

    public static final String IDS_BWDITH_TXT = "Launch Real-Time Monitor to chart bandwidth utilization for the selected classes. You can also select other bandwidth, response time and failure related traffic measures from the Real-Time Monitor interface.";
    public static final String IDS_RESPONSE_TXT = "Launch Real-Time Monitor to chart connect time for the selected classes. You can also select other bandwidth, response time and failure related traffic measures from the Real-Time Monitor interface.";
    public static final String IDS_FAILURE_TXT = "Launch Real-Time Monitor to chart connect retries for the selected classes. You can also select other bandwidth, response time and failure related traffic measures from the Real-Time Monitor interface.";
    public static final String IDS_SERVICE_SSL = "SSL";
    public static final String IDS_SERVICE_UUCP = "UUCP";
    public static final String IDS_ALL_TYPES = "All Types";

    public static final String IDS_TIME_OVERLAP  = "ERROR: Overlapping Time Slots. There is another rule in the policy that defines the same Traffic Class. It also uses a Time Slot that overlaps one selected in this rule. That creates a conflict that we can not resolve. Try to use Time Slots that don't overlap. You may need to create a third rule that takes care of the actual overlap.";
    public static final String IDS_SERVICE_STATE = "Can't  launch the Real-Time Monitor before the Policy Server\nservice has been started. Please start Policy Server service\n and try again. ";
    /**
     * Same %d%% form as IDS_ADMISSION_FORMAT: String.format(IDS_ADMISSION_HARD_FORMAT, 40) gives
     * "Hard: 40%", and IDS_ADMISSION_SOFT_FORMAT below works the same way.
     */
    public static final String IDS_ADMISSION_HARD_FORMAT = "Hard: %d%%";
    public static final String IDS_PMON_CAT = "Performance";
    public static final String IDS_PMON_TYPE = "Performance";
    public static final String IDS_TRAF_PERMON = "Real-Time Monitor";
    public static final String IDS_CLASS_NO_SELECTION = "There is no traffic classes selected.\nSelect one or more classes and try again.";
    public static final String IDS_PERMON_TITLE = "ZENworks for Networks: Real-Time Monitor";
    public static final String IDS_WRONG_USER = "Can't delete this user.";
    public static final String IDS_STD_SERVICE_TITLE = "Service";
    public static final String IDS_ADMISSION_SOFT_FORMAT = "Soft: %d%%";
    /**
     * A threshold is a percentage capped at 100, the same ceiling that IDS_BANDWIDTH_LIMITING_RATE
     * states for the limiting class rate.
     */
    public static final String IDS_INVALID_THRESHOLD_VALUE = "Load Threshold should not exceed 100 %.";

    /**
     * Both %s placeholders take the name of the matching group, so String.format needs it twice,
     * as in String.format(IDS_DUPLICATE_GROUP, name, name); with only one argument Java throws
     * MissingFormatArgumentException. IDS_DUPLICATE_CUSTOM_SERV follows the same two-argument
     * form.
     */
    public static final String IDS_DUPLICATE_GROUP = "The group you are trying to save is identical to \"%s\".\nIdentical groups create problems that we can not resolve.\nPlease, use \"%s\" group or modify this one. ";
    public static final String IDS_DUPLICATE_CUSTOM_SERV = "The service you are trying to save is identical to \"%s\".\nIdentical services create problems that we can not resolve.\nPlease, use \"%s\" service or modify this one. ";
    public static final String IDS_RULE_MODIFIED = "Your traffic policy appears to be modified. We can not monitor \nnew traffic classes unless they are saved to the Policy Server \ndatabase. Do you want to save the policy now?";
    public static final String IDS_NET_DOWN = "Failed to resolve the URL. The network may be down. \nPlease fix the problem and restart the Policy Server Administrator.";
    public static final String IDS_HOST_NOT_FOUND = "Failed to resolve the URL. The host referred by this URL was not found.";
    public static final String IDS_NET_BUSY = "Couldn't to resolve the URL at the moment. Please try again. \nIf the problem persists contact your network administrator.";
    public static final String IDS_UNRECOVERABLE_ERROR = "Failed to resolve the URL due to unrecoverable errors \n(FORMERR, REFUSED or NOTIMP).";
    public static final String IDS_NO_DATA = "Failed to resolve the URL. It is a valid name but no data record \nof requested type was found. You may try to use a Host entity \ninstead of a URL entity.";
    public static final String IDS_UNKNOWN_ERROR = "Failed to resolve the URL due to an unknown error. ";
	public static final String IDS_ENTITIES_TITLE = "Network Entities";
	public static final String IDS_USERS_TITLE = "Users";
	public static final String IDS_TRAFFIC_DOMAIN = "Workstations"; 
	public static final String IDS_NDS_DOMAIN = "NDS";
    public static final String IDS_SERVICE_DOMINO = "Lotus Domino";
    public static final String IDS_SERVICE_EXCHANGE = "Microsoft Exchange";
    public static final String IDS_SERVICE_CITRIX1494 = "WinFrame 1494";
    public static final String IDS_SERVICE_CITRIX1604 = "WinFrame 1604";
    public static final String IDS_SERVICE_CITRIX_UDP = "WinFrame UDP";
    public static final String IDS_PRIORITY_HONOR_IP = "IP Precedence";
	public static final String	NETENTITY_GROUP	  = "NetGroup";
	
	// Misc
	public static final String IDS_NO_SRC = "No Source";
	public static final String IDS_NO_DEST = "No Destination";
	public static final String IDS_NO_SERVICE = "No Service";
	public static final String IDS_NEW_RULE = "NewRule";
	public static final String IDS_ABOUT1 = "ZENworks for Networks Version 1.0";
	public static final String IDS_ABOUT2 = "Copyright 1999-2000 Example Corp.";
	public static final String IDS_ABOUT3 = "All Rights Reserved.";
	public static final String IDS_ABOUT4 = "For purchasing info call (555)010-0100";
	public static final String IDS_ABOUT5 = "or send email to sales@vendor.example";
	//Admission Control	dialog	titles
	public static final String IDS_ADM_HARD = "Hard (dont't admit if \"Conditions\" are satisfied)";
	public static final String IDS_ADM_SOFT = "Soft (admit but drop guarantees and previleges)";
	public static final String IDS_ADM_ENABLE = "Enable";
	public static final String IDS_ADM_CONDITIONS = "Conditions";
	public static final String IDS_ADM_MIN = "Minimum per Session (Kbps):";
	public static final String IDS_ADM_MAX = "Maximum number of sessions:";
	/**
	 * The "(%)" holds a bare %, so this label must be shown as it is and not used as a
	 * String.format pattern; IDS_INVALID_THRESHOLD_VALUE words the 100 ceiling for such a load.
	 */
	public static final String IDS_ADM_LOAD = "Apply when link load exceeds(%):";
	public static final String IDS_ADM_TYPE = "Enforcement Type";
	//	Dialog buttons and alarm labels
	public static final String IDS_APPLY = "Apply";
	public static final String IDS_RESET = "Reset";
	public static final String IDS_CLOSE = "OK";
	public static final String IDS_HARD = "Hard";
	public static final String IDS_SOFT = "Soft";
	public static final String IDS_ERROR = "Error";
	public static final String IDS_ENABLE_ALARMS	= "Enable Alarms";
	public static final String IDS_LOG_FILE = "Log File Name :";
	public static final String IDS_LOG_FILE_SIZE = "Allow Log file to grow up to :";
	public static final String IDS_ENABLE_LOGGING = "Enable Logging";
	public static final String IDS_SNMP_ALERT = "SNMP Alert";
	public static final String IDS_RESPONSE_TIME	= "Response time";
	public static final String IDS_FAILURES = "Failures";
	public static final String IDS_LOGGING = "Logging";
	public static final String IDS_ENABLE_ALERTS	= "Enable alerts";
	public static final String IDS_PAGER_NOTIFICATIONS = "Pager Notifications";
	public static final String IDS_PAGE_INTERVAL	= "Don't page more often than every :    ";
	public static final String IDS_PAGER_PHONE_NO = "Pager phone number :";
	public static final String IDS_TRAFFICWARE_ID = "Policy Server ID to be sent to pager :";
	public static final String IDS_COM_PORT = "COM Port :";
	public static final String IDS_ENABLE_PAGING	 = "Enable paging";
	public static final String IDS_EMAIL_INTERVAL	= "Don't send e-mail more often than every :";
	public static final String IDS_EMAIL_NOTIFICATIONS = "E-mail Notifications";
	public static final String IDS_EMAIL_IP_ADDRESS = "Mail server IP address :";
	public static final String IDS_NOTIFICATION_ADDRESS = "Send notifications to this E-mail Address :";
	public static final String IDS_ENABLE_NOTIFICATIONS = "Enable notifications";
	public static final String IDS_KBYTE = "KByte";
	public static final String IDS_MINUTE = "min.";
	public static final String IDS_HOUR = "hr.";
	/**
	 * IDS_ANY_SERVICE2 has a space where IDS_ANY_SERVICE has none, so the two texts do not compare
	 * equal.
	 */
	public static final String IDS_ANY_SERVICE2 = "Any Service";
	/**
	 * IDS_ANY_OBJECT ends without a space and IDS_SERVICE starts without one, so joining them
	 * needs a separator in between, as in IDS_ANY_OBJECT + " " + IDS_SERVICE.
	 */
	public static final String IDS_ANY_OBJECT  = "  This object represents any";
	public static final String IDS_SERVICE = "service";
	
	public static final String IDS_ARRAY_DATA = "Array Data";
	
	//	bandwidth	dialog
	public static final String IDS_BW_MAX = "Allowed Maximum (Kbps):";
	public static final String IDS_BW_AVAIL   = "Available Bandwidth (Kbps):";
	public static final String IDS_BW_MIN = "Guaranteed Minimum (Kbps):";
	public static final String IDS_BW_TOTAL   = "Total Bandwidth (Kbps):";
	public static final String IDS_MIN = "Min";
	public static final String IDS_MAX = "Max";
	
	public static final String IDS_BW_ERROR1  = "GuarMin should be < than AllowedMax!!";
	public static final String IDS_BW_OR	 = "or ";
	public static final String IDS_BW_ERROR2 = "Value should be less than Total B/W!!";  
	
	//Chart	timeplots	viewer
	public static final String IDS_PIE = "Pie";
	public static final String IDS_BAR = "Bar";
	public static final String IDS_CHART = "Chart";
	public static final String IDS_OTHERS = "Others";
	
	//Chart	specific
	public static final int TOTAL_CLIENT_HEADERS	= 9;
	public static final String IDS_CLIENT_HDR1 = "Client";
	public static final String IDS_CLIENT_HDR2 = "Total Sessions";
	public static final String IDS_CLIENT_HDR3 = "In KBytes";
	public static final String IDS_CLIENT_HDR4 = "Out KBytes";
	public static final String IDS_CLIENT_HDR5 = "Round-Trip Time(ms)";
	public static final String IDS_CLIENT_HDR6 = "Connect Resp. Time(ms)";
	public static final String IDS_CLIENT_HDR7 = "Retries";
	public static final String IDS_CLIENT_HDR8 = "Server Aborts";
	public static final String IDS_CLIENT_HDR9 = "Time";
	
	//	users	dialog
	public static final String IDS_YES = "Yes";
	public static final String IDS_NO = "No";
	/**
	 * IDS_NO1 differs from IDS_NO only by its trailing space, so equals() between the two is
	 * false, and text built from one must be compared with that same constant.
	 */
	public static final String IDS_NO1 = "No ";
	
	//	common
	public static final String IDS_CONFIRM_DEL = "Delete this Object?";
	public static final String IDS_AVAIL_USERS = "Available Users";
	public static final String IDS_AVAIL_EPOINTS = "Available Enforcement Points";
	public static final String IDS_INVALID_IP_ADR = "Invalid IP Address";
	public static final String IDS_INVALID_MASK = "Invalid Mask";
	public static final String IDS_DONE = "Done";
	
	/*	Group dialog buttons and messages	*/
	public static final String IDS_GRP_ADD	= "Add >>";
	public static final String IDS_GRP_REMOVE   =	"<< Remove";
	public static final String IDS_GRP_SWAP = "<< Swap >>";
	public static final String IDS_GRP_ADDALL =	"Add all >>";
	public static final String IDS_GRP_REMOVEALL  =	"<< Remove all";
	public static final String IDS_GRP_MSG1 = "No Item Is Selected in Left List!";
	public static final String IDS_GRP_MSG2 = "No Item Is Selected in Right List!";
	public static final String IDS_GRP_MSG3 = "No Items are Present In Left List";
	public static final String IDS_GRP_MSG4 = "No Items are Present In Right List";
	
	
	// main	menu constants
	public static final String IDS_DISPLAY_CHART	= "Display Chart";
	public static final String IDS_REFRESH = "Refresh";
	public static final String IDS_SAVEAS = "Save As...";
	public static final String IDS_SERVICES = "Services";
	public static final String IDS_NAME = "Name:";
	public static final String IDS_ADDRESS = "Address:";
	public static final String IDS_IP_ADR	= "IP Address:";
	public static final String IDS_NO_SELECTED_OBJ  = "     There are no selected  objects";
	public static final String IDS_ZOOM	= "Update";
	public static final String IDS_PAUSE = "Pause";
	public static final String IDS_FILE = "File";
	public static final String IDS_EDIT	= "Edit";
	public static final String IDS_EDIT2 = "Edit...";
	public static final String IDS_VIEW	= "View";
	public static final String IDS_OPTIONS	= "Options";
	public static final String IDS_HELP = "Help";
	public static final String IDS_ACTIVITY = "Activity";
	public static final String IDS_EXIT = "Exit";
	public static final String IDS_ZOOM_IN	= "Zoom In";
	public static final String IDS_ZOOM_OUT   = "Zoom Out";
	public static final String IDS_FROM = "From";
	public static final String IDS_TO	= "To";
	public static final String IDS_LAST = "Last";
	public static final String IDS_AVERAGE	= "Average";
	public static final String IDS_GRAPH_TIME	= "Graph Time";
	public static final String IDS_AVAIL_CLASSES   = "Available traffic classes:";
	public static final String IDS_LAUNCH	= "Launch";
	/**
	 * The text is identical to IDS_RESPONSE_TXT, so editing one leaves the other unchanged.
	 */
	public static final String IDS_LAUNCH_DETAILS   = "Launch Real-Time Monitor to chart connect time for the selected classes. You can also select other bandwidth, response time and failure related traffic measures from the Real-Time Monitor interface.";
	public static final String IDS_MONITOR = "Monitor";
	public static final String IDS_BW_CONSUMPTION  = "Bandwidth consumption";

	//popup menu
	public static final String IDS_CUT	= "Cut";
	public static final String IDS_COPY = "Copy";
	public static final String IDS_PASTE	= "Paste";
	public static final String IDS_SORT = "Sort";
	public static final String IDS_NEW_RULE1   = "New Rule";
	public static final String IDS_DELETE_RULE   = "Delete Rule";
	public static final String IDS_PROPERTIES   = "Properties";
	public static final String IDS_PROPERTIES1   = "Properties...";
	public static final String IDS_DEFINE_FILTER   = "Define Filter";
	public static final String IDS_RULE_PROP   = "Rule Properties";
	public static final String IDS_SENDER_PROP   = "Sender Properties";
	public static final String IDS_RECEIVER_PROP   = "Receiver Properties";
	public static final String IDS_SERVICE_PROP   = "Service Properties";
	public static final String IDS_TIME_PROP   = "Time Properties";
	public static final String IDS_BW_PROP   = "Bandwidth Properties"; 
	public static final String IDS_PRIORITY_PROP   = "Priority Properties";
	public static final String IDS_ACTION_PROP   = "Action Properties";
	public static final String IDS_ADM_PROP   = "Admission control properties";
	public static final String IDS_RULENAME_SORT   =	"Sort by Rule Name";
	public static final String IDS_CLASSNAME_SORT   = "Sort by Class Name";
	public static final String IDS_FILTER   = "Filter...";
	public static final String IDS_CONFIRM_DEL_RULE   = "Delete this Rule?";
	public static final String IDS_RULE_NAME   = "Rule Name:";
	public static final String IDS_CLASS_NAME   = "Class Name:";
	
// Sender dialog
	public static final String IDS_MEASURE = "Measure";
	public static final String IDS_CONTROL = "Control";
	/**
	 * The fragment ends without a space because IDS_SEND2 and IDS_SEND3 start with one: IDS_SEND1
	 * + IDS_SEND3 reads "This Object represents any client."
	 */
	public static final String IDS_SEND1 = "This Object represents any";
	public static final String IDS_SEND2 = " server.";
	public static final String IDS_SEND3 = " client.";
	public static final String IDS_PRIVATE = "Private";
	public static final String IDS_PUBLIC = "Public";
	public static final String IDS_MODIFY = "Modify...";
	public static final String IDS_SHOW   = "Show:";	
	public static final String IDS_NEW	= "New...";
	public static final String IDS_NEW2	= "New";
	public static final String IDS_DELETE   = "Delete";
	public static final String IDS_EDIT_EVENT   = "Edit Event...";	
	public static final String IDS_ANY	   = "ANY";
	public static final String IDS_MASK	   = "Mask:";
	public static final String IDS_URL	   = "URL:";
	public static final String IDS_START   = "Start:";
	public static final String IDS_STOP	   = "Stop:";
	public static final String IDS_NUMBER   =	"Number:";
	public static final String IDS_ANY_PRIV_HOST   =	"Any Private Host";
	public static final String IDS_ANY_PUB_HOST	 =	"Any Public Host";
	public static final String IDS_HTTP	 =	"http";
	
// Sender dialog error constants
	public static final String IDS_SENDER_ERROR1 = "URL Should start with http://";
	public static final String IDS_SENDER_ERROR2 = "Invalid URL";
	public static final String IDS_SENDER_ERROR3 = "No item is selected!!!";				
	public static final String IDS_SENDER_ERROR4 = "Can't delete this object";
	/**
	 * The trailing space lets a word follow: IDS_ANY_P + "PUBLIC" gives "ANY PUBLIC", the same
	 * text as IDS_ANY_PUBLIC_HOST, so a string comparison cannot tell which constant produced it.
	 */
	public static final String IDS_ANY_P =	"ANY ";
	
//Server menu constants
	public static final int TOTAL_SERVER_HEADERS = 11;
	public static final String IDS_SERVER_HDR1 = "Server";
	public static final String IDS_SERVER_HDR2 = "Total Sessions";
	public static final String IDS_SERVER_HDR3 = "In KBytes";
	public static final String IDS_SERVER_HDR4 = "Out KBytes";
	public static final String IDS_SERVER_HDR5 = "Round-Trip Time(ms)";
	public static final String IDS_SERVER_HDR6 = "Connect Resp. Time(ms)";
	public static final String IDS_SERVER_HDR7 = "Retries";
	public static final String IDS_SERVER_HDR8 = "Server Aborts";
	public static final String IDS_SERVER_HDR9 = "Access Speed";
	public static final String IDS_SERVER_HDR10 = "Packet Retransmits";
	public static final String IDS_SERVER_HDR11 = "Time";
		
	public static final String IDS_UDP = "UDP";
	public static final String IDS_PORT =	"Port:";
	public static final String IDS_PROTOCOL =	"Protocol";	
	
// Service file type constants

	public static final String IDS_LOTUS = "Lotus";
	public static final String IDS_LOTUS_MANIA	   = "Lotus mania";
	public static final String IDS_HTTP_FTYPE	   = "HTTP File Types";
	public static final String IDS_FILE_TYPE   =	"File Type";
	public static final String IDS_FTP_FTYPE	   = "FTP File Types";  
	public static final String IDS_RESTORE_SETTINGS   = "Restore Default Settings";
	public static final String IDS_RESTORE_DEFAULT	= "Restore Defaults";
	public static final String IDS_HTTP_LABEL =  "Name:   HTTP";
	public static final String IDS_URL_FRAGMENT = "URL fragment:";
	public static final String IDS_URL_MSG  = "A URL fragment is a URL without its domain name part. For the URL \"www.sample.example/index.html\" the fragment is: \"/index.html\".";
	
//Buttons
	public static final String IDS_ADD	= "Add";
	public static final String IDS_REMOVE = "Remove";
	public static final String IDS_DOWNLOADS   = "Downloads";
	public static final String IDS_IMAGE   = "Images";
	public static final String IDS_AUDIO_VIDEO    =  "Audio/Video";
	public static final String IDS_INDEX  = "Index";	
	public static final String IDS_INDEX_FILES  = "\"Index\" Files";	
	
//Chart menu constants
	public static final String	IDS_SERVICE_HDR1	= "Service";	  
	/**
	 * There are nine service headers, and unlike the client and server sets no count constant sits
	 * beside them.
	 */
	public static final String	IDS_SERVICE_HDR2	= "Direction";	  
	public static final String	IDS_SERVICE_HDR3	= "Total Sessions";	  
	public static final String	IDS_SERVICE_HDR4	= "KB Transferred";
	public static final String	IDS_SERVICE_HDR5	= "Connect Resp. Time(ms)";
	public static final String	IDS_SERVICE_HDR6	= "Request Resp. Time(ms)";
	public static final String	IDS_SERVICE_HDR7	= "Retries";
	public static final String	IDS_SERVICE_HDR8	= "Server Aborts";
	public static final String	IDS_SERVICE_HDR9	= "Time";
	
//Time	menu constants
	public static final String IDS_AVAIL_OBJECTS = "Available Objects:";
	/**
	 * Differs from IDS_ANY_TIMESLOT, which has no space, so the two texts do not compare equal.
	 */
	public static final String IDS_ANY_TIME = "Any Time"; 
	/**
	 * IDS_TIME1 ends and IDS_TIME2 starts without a space, so joining them needs a separator, just
	 * as with IDS_ANY_OBJECT and IDS_SERVICE.
	 */
	public static final String IDS_TIME1    = "This object represents any"; 	   
	public static final String IDS_TIME2	 = "possible period of time.";	
	public static final String IDS_THROUGH = "through";
	public static final String IDS_DAYS_OF_WEEK = "Days of the week";
	public static final String IDS_DAYS_OF_MONTH  = "Days of the month";
	/**
	 * Seven labels, one for each week-day index from START_DAY to STOP_DAY; the listing begins
	 * with IDS_MON, but listing order alone does not tie index 0 to any particular label.
	 */
	public static final String IDS_MON = "Mon";
	public static final String IDS_TUE   = "Tue";
	public static final String IDS_WED   = "Wed";
	public static final String IDS_THU   = "Thu";
	public static final String IDS_FRI	= "Fri";
	public static final String IDS_SAT	= "Sat";
	public static final String IDS_SUN	= "Sun";
	
//New	menu.
	public static final String IDS_TRAFFIC_RULES	 = "Traffic Rules";
	public static final String IDS_SETPOLICY = "Set Policy";
	public static final String IDS_PROFILES = "Profiles";
	public static final String IDS_SET_PROFILE = "Set Profile";
	public static final String IDS_SET_ALARM = "Set Alarm";
	public static final String IDS_SHOW_PERFMON = "Show Real-Time Monitor"; 
	public static final String IDS_ENABLE_FILTERS = "Filter On/Off";
	public static final String IDS_USING_TWARE = "Using ZENworks for Networks";
	public static final String IDS_ABOUT_TWARE = "About ZENworks for Networks";
	public static final String IDS_ABOUT_NETROAD_TWARE = "About ZENworks for Networks";	
 	
	public static final String IDS_SAVE_POLICY = "Save Policy";
	public static final String IDS_ADD_RULE = "Add Rule";
	public static final String IDS_FILTER_ON_OFF = "Filters On/Off";
	public static final String IDS_MEASURE_ON_OFF = "Traffic measuring On/Off";
	public static final String IDS_CONTROL_ON_OFF = "Traffic control On/Off";
	public static final String IDS_ALARM_ON_OFF = "Alarms On/Off";
	public static final String IDS_LOGIN = "Policy Server Login";
	public static final String IDS_LOGIN_ERROR = "Login Error";
	public static final String IDS_START_SERVICE = "Start Policy Server service";
	public static final String IDS_STOP_SERVICE = "Stop Policy Server service"; 
	public static final String IDS_START_EVIEWER = "Start Event Viewer";
	public static final String IDS_OPEN_POLICY = "Open Policy";
	 
		//User	menu constants
	public static final String IDS_USER_HDR1		=	"User";	
	/**
	 * Ten user headers with no count constant: the server set of 11 with its separate in and out
	 * columns merged into one transferred-size column, 11 - 1 = 10.
	 */
	public static final String IDS_USER_HDR2		=	"Total Sessions";	
	public static final String IDS_USER_HDR3		=	"KB Transferred";
	public static final String IDS_USER_HDR4		=	"Round-Trip Time(ms)";
	public static final String IDS_USER_HDR5		=	"Connect Resp. Time(ms)";
	public static final String IDS_USER_HDR6		=	"Retries";
	public static final String IDS_USER_HDR7		=	"Server Aborts";
	public static final String IDS_USER_HDR8		=	"Access Speed";
	public static final String IDS_USER_HDR9		=	"Packet Retransmits";
	public static final String IDS_USER_HDR10	 	=	"Time";

// Form menu constants
	public static final String IDS_RULES 					= "Rules";
	public static final String IDS_IP_ADR_NOT_FOUND 		= "No IP address found";
    public static final String  IDS_MENU_OPTION1            = "Measure Traffic";
    public static final String  IDS_MENU_OPTION2            = "Control Traffic";
    public static final String  IDS_MENU_OPTION3            = "Enable Alarms";
    public static final String  IDS_MENU_FILE1              = "Save Policy";
    public static final String  IDS_MENU_FILE2              = "Load Policy";
	
	// Profile strings
	public static final String IDS_PROFILE_SERVICE_STATE 	= "Can't  refresh statistics before Policy Server service has been started.\n Please start Policy Server service and try again. ";
	public static final String IDS_NATIVE_STAT_TITLE 		= "Native Statistics";
	public static final String IDS_PROFILE_SERVER_TITLE 	= "Server";
	public static final String IDS_PROFILE_CLIENT_TITLE 	= "Client";
	public static final String IDS_PROFILE_USER_TITLE 		= "User"; 

// NDS object names
	public static final String IDS_NDS_USER 		= "User";
	public static final String IDS_NDS_USERGROUP 	= "UserGroup";
	public static final String IDS_NDS_OU 			= "OU"; 

// Performance monitor constants
	public static final String IDS_PERFMON_HDR1		=	"Class";
	public static final String IDS_PERFMON_HDR2		=	"Name";
	public static final String IDS_PERFMON_HDR3		=	"Last";
	public static final String IDS_PERFMON_HDR4		=	"Average";
	public static final String IDS_PERFMON_HDR5		=	"Min";
	public static final String IDS_PERFMON_HDR6		=	"Max";
	
	/**
	 * Ends with a space so the name of the failing image can follow, e.g. IDS_LOAD_ERROR +
	 * "device.gif".
	 */
	public static final String	IDS_LOAD_ERROR	=	"Image loading problems for ";

// List box constants
	public static final String IDS_RESERVATION_CAT =	"Bandwidth";
	public static final String IDS_RESERVATION_TYPE = "Bandwidth";
	public static final String IDS_ACTION_CAT	=	"Action";
	public static final String IDS_SUPERACTION_CAT	=	"Actions";
	public static final String IDS_SUPERACTION_TYPE	=	"Actions";
	public static final String IDS_SUPERACTION_DEFAULT	=	"No Actions";
	/**
	 * Holds no % conversion and is a prefix joined with +, e.g. IDS_SUPERACTION_FORMAT + "Email"
	 * gives "Actions: Email".
	 */
	public static final String IDS_SUPERACTION_FORMAT	=	"Actions: ";
	public static final String IDS_EMAIL_ACTION_TYPE =	"Email";
	public static final String IDS_EMAIL_ACTION_NAME =	"Email: ";	
	public static final String IDS_PAGER_ACTION_TYPE =	"Pager";	
	public static final String IDS_PAGER_ACTION =	"Pager: ";	
	public static final String IDS_SNMP_ACTION_TYPE =	"SNMP";	
	public static final String IDS_SNMP_ACTION_NAME =	"SNMP: ";	
	public static final String IDS_LOG_ACTION_TYPE =	"Log";			
	public static final String IDS_LOG_ACTION_NAME =	"Log: ";	
	public static final String IDS_EXECUTEACTION_TYPE =	"Command";
	public static final String IDS_EXECUTE_ACTION =	"Command: ";	
	public static final String IDS_MIN_DELAY_TYPE =	"Min Delay";
	/**
	 * The signed prefixes end with a space ready for the amount, so IDS_MIN_DELAY_POSITIVE + "20"
	 * gives "Min Delay:+ 20"; the committed, limited, peak and bucket-rate sets below follow the
	 * same form, except IDS_TOKEN_BUCKET_RATE_ACTION, which has no trailing space, so "Bucket
	 * Rate:" + "5" runs together.
	 */
	public static final String IDS_MIN_DELAY_NEGATIVE =	"Min Delay:- ";			
	public static final String IDS_MIN_DELAY_POSITIVE =	"Min Delay:+ ";			
	public static final String IDS_MIN_DELAY_ACTION =	"Min Delay: ";			
	public static final String IDS_COMMITTED_BWIDTH_NEGATIVE =	"Committed BW:- ";	
	public static final String IDS_COMMITTED_BWIDTH_POSITIVE =	"Committed BW:+ ";	
	public static final String IDS_COMMITTED_BWIDTH_ACTION =	"Committed BW: ";	
	public static final String IDS_LIMITED_BWIDTH_NEGATIVE =	"Limited BW:- ";
	public static final String IDS_LIMITED_BWIDTH_POSITIVE =	"Limited BW:+ ";	
	public static final String IDS_LIMITED_BWIDTH_ACTION =	"Limited BW: ";	
	public static final String IDS_PEAK_DATA_RATE_TYPE =	"Peak Data Rate";	
	public static final String IDS_PEAK_DATA_RATE_ACTION_POSITIVE =	"Peak Data:+ ";
	public static final String IDS_PEAK_DATA_RATE_ACTION_NEGATIVE =	"Peak Data:- ";
	public static final String IDS_PEAK_DATA_RATE_ACTION =	"Peak Data: ";
	public static final String IDS_PRIORITY_ACTION_TYPE =	"Priority";
	public static final String IDS_PRIORITY_ACTION =	"Priority: ";	
	public static final String IDS_TOKEN_BUCKET_RATE_TYPE =	"Bucket Rate";	
	public static final String IDS_TOKEN_BUCKET_RATE_ACTION_NEGATIVE =	"Bucket Rate:- ";
	public static final String IDS_TOKEN_BUCKET_RATE_ACTION_POSITIVE =	"Bucket Rate:+ ";	
	public static final String IDS_TOKEN_BUCKET_RATE_ACTION =	"Bucket Rate:";	
	public static final String IDS_COMMITTED_BWIDTH_TYPE =	"Committed BW:";
	public static final String IDS_LIMITED_BWIDTH_TYPE =	"Limited BW:";		
	public static final String IDS_ANY_SOURCE	=	"ANY SOURCE";
	public static final String IDS_ANY_DESTINATION	=	"ANY DESTINATION";
	public static final String IDS_GUARANTEED_LOAD =	"Guaranteed Load";	
	public static final String IDS_CONTROLLED_LOAD =	"Controlled Load";	
	public static final String IDS_CLASS_DESIRED_BWIDTH =	"Desired Bandwidth (Class):";
	public static final String IDS_SESSION_DESIRED_BWIDTH =	"Desired Bandwidth (Session):";
	public static final String IDS_GUARANTEED_DELAY =	"Guaranteed Delay (Session):";
	public static final String IDS_CLASS_TOKEN_BUCKET_RATE =	"Token Bucket Rate (Class):";
	public static final String IDS_SESSION_TOKEN_BUCKET_RATE	=	"Token Bucket Rate (Session):";
	public static final String IDS_SESSION_TOKEN_BUCKET_SIZE =	"Token Bucket Size (Session):";
	public static final String IDS_SESSION_PEAK_DATA_RATE =	"Peak Data Rate (Session):";
	public static final String IDS_SESSION_MAX_PACKET_SIZE =	"Max. Packet Size (Session):";
	public static final String IDS_SESSION_MIN_POLICED_UNIT =	"Min. Policed Unit (Session):";															
	public static final String IDS_MAX_SESSIONS =	"Max. Sessions";															
	public static final String IDS_ALLOW_TO_DROP_PACKETS =	"Allow To Drop Packets";		
	public static final String IDS_CLASS_LIMITING_RATE =	"Limiting Rate (Class):";
	public static final String IDS_SESSION_LIMITING_RATE =	"Limiting Rate (Session):";	
	public static final String IDS_CLASS_NORMAL_BURST_RATE =	"Normal Burst Rate (Class):";	
	public static final String IDS_CLASS_MAX_BURST_RATE =	"Max. Burst Rate (Class):";		
	public static final String IDS_CLASS_COMMITTED_RATE =	"Committed Rate (Class):";		
	public static final String IDS_SESSION_COMMITTED_RATE =	"Committed Rate (Session):";		
	public static final String IDS_WEIGHT =	"Weight(1-100):";				
	public static final String IDS_FAIR_QUEUE_SESSIONS =	"Fair Queue Sessions";			
	public static final String IDS_ABSOLUTE =	"Absolute";			
	public static final String IDS_WEIGHTED =	"Weighted";				
	public static final String IDS_ABSOLUTE_TITLE =	"Absolute";			
	public static final String IDS_WEIGHTED_TITLE =	"Weighted";	
	public static final String IDS_KBPS_LABEL =	"Kbps";	
	public static final String IDS_MSEC_LABEL =	"msec.";		
	public static final String IDS_KB_LABEL =	"Kb";
	/**
	 * A lone % that must be shown as it is; as a String.format pattern it would throw
	 * UnknownFormatConversionException.
	 */
	public static final String IDS_PERCENTAGE_LABEL =	"%";
//Enforcement device related constants
	public static final String	IDS_ENFORCEMENT_POINTS =	"Enforcement Points";	
	public static final String	IDS_POLICY_SERVERS =	"Policy Servers";			
	public static final String	IDS_DEVICES =	"Devices";		
	public static final String	IDS_GROUPS	=	"Groups";
	public static final String	IDS_MONITORS =	"Monitors";				
	public static final String	IDS_POLICY_SERVER	=	"Policy Server";	
	public static final String	IDS_DOMAIN =	"Domain";			
	public static final String	IDS_DEVICE =	"Device";			
	public static final String	IDS_INTERFACE =	"Interface";			
	public static final String	IDS_SMARTGROUP =	"Smart Group";	
	public static final String	IDS_POLICYSERVER_TITLE =	"Policy Server Properties";			
	public static final String	IDS_INVALID_POLICY_SERVER_DATA =	"A Policy Server  with this IP Address already exists.";
	public static final String	IDS_ACTIVE_MODE =	"Active";
	public static final String	IDS_STANDBY_MODE =	"Stand By";
	public static final String	IDS_COPS =	"COPS RSVP";		
	public static final String	IDS_CISCO =	"CISCO Proxy";	
	public static final String	IDS_CABLETRON =	"Cabletron Proxy";
	public static final String	IDS_CAPABILITIES =	"Capabilities";		
	public static final String	IDS_DEF_MODE =	"Default mode";   
	public static final String	IDS_POLICY_SERV_CAT =	"Policy Server";	
	public static final String	IDS_POLICY_SERV_TYPE =	"Policy Server";	 
	public static final String	IDS_ACTIVE =	"Active";
	public static final String	IDS_STAND_BY =	"Stand By";
	public static final String	IDS_NEW_POLICY_SERV =	"New Policy Server";
	public static final String  IDS_DOMAIN_TITLE =	 "Domain Properties";
	public static final String  IDS_SERVERS =	 "Servers";		
	public static final String  IDS_DOMAIN_NAME =	 "Domain Name:";		
	public static final String  IDS_DOMAIN_ADMIN =	 "Domain Administrator";
	public static final String  IDS_AUTO_DISCOVERY =	 "Use Auto Discovery...";
	public static final String  IDS_DEVICE_TITLE =	 "Device Properties";	
	public static final String  IDS_PASSWORDS =	 "Passwords";			
	public static final String  IDS_DEVICE_NAME =	 "Device Name:";	
	public static final String  IDS_MODEL_NUMBER =	 "Model Number:";	
	public static final String  IDS_SOFTWARE_VERSION =	 "Software Version:";	
	public static final String  IDS_VENDOR	= 	   "Vendor";										
	public static final String  IDS_VENDOR_NAME	= 	   "Vendor Name:";		
	public static final String  IDS_OTHER_VENDOR	= 	   "Other Vendor:";		
	public static final String  IDS_PRIMARY_IP_ADR	= 	   "Primary IP Address:";	
	public static final String  IDS_QOS_CAP	 = "QoS Capabilities";      
	public static final String  IDS_WT_QUEUE	 = "Weighted Fair Queuing";		
	public static final String  IDS_RSVP_COPS	 = "RSVP / COPS";      
	public static final String  IDS_PRIORITY_QUEUE	 = "Priority Queuing";      
	public static final String  IDS_RATE_LIMIT	 = "Rate Limit";      
	public static final String  IDS_CLASS_CAP	 = "Classification Capabilities";    
	/**
	 * The three layer labels share their wording with CLASSIFICATION_CAP_LAYER2, _STATIC_IP_FILTER
	 * and _STATIC_LAYER_4_FILTER; CLASSIFICATION_CAP_DYNAMIC_STATEFUL has no label among them.
	 */
	public static final String  IDS_LAYER_2	 = "Layer 2";      
	public static final String  IDS_LAYER_3	 = "Static IP Filter";      
	public static final String  IDS_LAYER_4	 = "Static Filter";      
	public static final String  IDS_PASSWORD_TXT	 = "  Please specify passwords to access this device.\n  'Login' password is needed to log into devices.\n  'Enable' password is required to configure devices.";  
	public static final String  IDS_DEVICE_LOGIN	 = "Login:";        
	public static final String  IDS_ENABLE	 = "Enable:";        
	/**
	 * Six numbered vendor labels stand against eight FILT_VENDOR_ bits. The labels are in text
	 * order and the bits are not; e.g. the first label's text matches the flag of value 0x04
	 * rather than 0x01. So label n is not bit 1 << (n - 1), and the mapping needs a lookup table.
	 */
	public static final String  IDS_VENDOR1	 = "3COM";        
	public static final String  IDS_VENDOR2	 = "Cabletron";        
	public static final String  IDS_VENDOR3	 = "Cisco";        
	public static final String  IDS_VENDOR4	 = "Extreme";        
	public static final String  IDS_VENDOR5	 = "Lucent";        
	public static final String  IDS_VENDOR6	 = "Nortel";        
	public static final String  IDS_DEVICE_TYPE	 = "Device";
	public static final String  IDS_MONITOR_TYPE	 = "Monitor";        
	public static final String  IDS_NEW_DEVICE	 = "New Device";      
	public static final String  IDS_INTERFACE_TITLE	 = "Interface Properties";
	public static final String  IDS_INTERFACE_ENTITY_TITLE	 = "Interface Entity";
	public static final String  IDS_INVALID_INTERFACE_DATA	 = "An Interface entity with this IP Address already exists.";
	public static final String  IDS_SPEED	 = "Speed (Kbps):";      
	public static final String  IDS_MEDIA_TYPE	 = "Media Type";      
	public static final String  IDS_SELECT	 = "Select:";      
	public static final String  IDS_OTHER	 = "Other:";      
	/**
	 * Ten media choices stand against twenty-three FILT_INTERFACE_TYPE_ bits and are listed in
	 * text order rather than bit order; e.g. the first choice, ATM, belongs with 0x00000010, so
	 * choice n must be mapped to its bit by name.
	 */
	public static final String  IDS_MEDIA_SELECT1	 = "ATM";          
	public static final String  IDS_MEDIA_SELECT2	 = "E1";          
	public static final String  IDS_MEDIA_SELECT3	 = "Ethernet";          
	public static final String  IDS_MEDIA_SELECT4	 = "Fast Ethernet";          
	public static final String  IDS_MEDIA_SELECT5	 = "FDDI";          
	public static final String  IDS_MEDIA_SELECT6	 = "Frame Relay";          
	public static final String  IDS_MEDIA_SELECT7	 = "Serial";          
	public static final String  IDS_MEDIA_SELECT8	 = "Token Ring";          
	public static final String  IDS_MEDIA_SELECT9	 = "VLAN";          
	public static final String  IDS_MEDIA_SELECT10	 = "X25";          
      
	public static final String  IDS_INTERFACE_TYPE	 = "Interface";      
        
	public static final String  IDS_NEW_INTERFACE	 = "New Interface";      
	public static final String	IDS_INVALID_NUMBER	 = "Please, specify Interface Number.";
	public static final String	IDS_INVALID_SPEED	 = "Please, specify Interface Speed.";
	public static final String	IDS_INVALID_MEDIA	 = "Please provide information for \"Other Media Type\" field";
	public static final String	IDS_SMARTGROUP_TITLE	 = "Smart Group Properties";
	public static final String	IDS_INVALID_SMARTGROUP_NAME	 = "A Smart Group with this name already exists.";
	public static final String	IDS_INTERFACE_RANGE	 = "Range of Interfaces";
	public static final String	IDS_TYPE_OF_INTERFACES	 = "Type of Interfaces";
	public static final String	IDS_INTERFACE_TYPES	 = "Interface Types";
	public static final String	IDS_VENDORS	 = "Vendors";
	public static final String	IDS_SMARTGROUP_TYPE	 = "Smart Group";
	public static final String	IDS_NEW_SMARTGROUP	 = "New Smart Group";
	public static final String	IDS_MONITOR_TITLE	 = "Monitor Properties";
	public static final String	IDS_NEW_MONITOR	 = "New Monitor";
	public static final String  IDS_ENFORCEMENT =	 "Enforcement";
	public static final String  IDS_MONITORING_CAP =	 "Monitoring Capabilities";
//  ACTION DIALOG
	public static final String	IDS_ENABLE_ACTION = "Enable Action";	
	public static final String	IDS_COMMAND_LINE_LABEL	=	"Command Line:";
	public static final String	IDS_INTERVAL_LABEL	=	"Action is in effect for:";
	public static final String	IDS_MIN_LABEL =	"min.";
	public static final String	IDS_EXECUTE_COMMAND	=	"Execute Command";
	public static final String	IDS_EVENT_CAPTION	=	"Action Triggers";
	public static final String	IDS_EMAIL_LABEL	=	"Send to:";
	public static final String	IDS_MSG_LABEL	=	"Message:";
	public static final String	IDS_PRIORITY_GROUPBOX_CAPTION	=	"Set Priority";
	public static final String	IDS_EMAIL_GROUPBOX_CAPTION	=	"Send Email";	
	public static final String	IDS_PAGER_LABEL	=	"Pager phone number:";
	public static final String	IDS_PAGER_MSG_LABEL	=	"Policy Server ID to be sent to the pager.";
	public static final String	IDS_PAGER_GROUPBOX_CAPTION	=	"Pager";
	public static final String	IDS_SNMP_GROUPBOX_CAPTION	=	"Send SNMP Message";
	public static final String	IDS_LOG_GROUPBOX_CAPTION	=	"Log Message";
	public static final String	IDS_MINDELAY_GROUPBOX_CAPTION	=	"Min Delay";
	public static final String	IDS_TOKENBUCKETRATE_GROUPBOX_CAPTION	=	"Token Bucket Rate";
	public static final String	IDS_COMMITTEDBWIDTH_GROUPBOX_CAPTION	=	"Committed BandWidth";
	public static final String	IDS_LIMITEDBWIDTH_GROUPBOX_CAPTION	=	"Limited BandWidth";
	public static final String	IDS_COMMAND_NOT_SPECIFIED	=	"Specify Command.";
	public static final String	IDS_COMMAND_TITLE	=	"Execute Command";
	/**
	 * Raise and reduce choose the sign of an amount, matching the :+ and :- label prefixes, and
	 * IDS_NOT_CHECKED is the message worded for neither being chosen.
	 */
	public static final String	IDS_RAISE_BY	=	"Raise by:";
	public static final String	IDS_REDUCE_BY	=	"Reduce by:";
	public static final String	IDS_SERVER_NOT_DEFINED	=	"SMTP server is not specified. Select \"Alarms\" tab. In the \"Email\" dialog box, specify the SMTP server.";
	/**
	 * IDS_SERVER_DEFINED, IDS_PORT_DEFINED and IDS_FILENAME_DEFINED end with a space for the
	 * configured value, e.g. IDS_PORT_DEFINED + IDS_PORT_COM2 reads "Pager Port is COM2"; their
	 * _NOT_DEFINED partners are complete sentences that need nothing appended.
	 */
	public static final String	IDS_SERVER_DEFINED	=	"SMTP Server IP Address is ";
	public static final String	IDS_PORT_NOT_DEFINED	=	"Pager Port is not specified. Select \"Alarms\" tab. In the \"Pager\" dialog box. specify the Pager Port.";	
	public static final String	IDS_PORT_DEFINED	=	"Pager Port is ";	
	public static final String	IDS_EMAIL_ACTION_TITLE	=	"Email Action";
	public static final String	IDS_PAGER_ACTION_TITLE	=	"Pager Action";
	public static final String	IDS_LOG_ACTION_TITLE	=	"Log Action";
	public static final String	IDS_SNMP_ACTION_TITLE	=	"SNMP Action";
	public static final String	IDS_TOKEN_BUCKET_RATE_TITLE = "Token Bucket Rate";
	public static final String	IDS_COMMITTED_BWIDTH_TITLE = "Committed Bandwidth";
	public static final String	IDS_LIMITED_BWIDTH_TITLE = "Limited Bandwidth";
	public static final String	IDS_MIN_DELAY_TITLE = "Min Delay";														
	public static final String	IDS_INVALID_PAGER_NUMBER = "Specify Pager Number.";
	public static final String	IDS_INVALID_TRAF_ID	=	"Specify Policy Server ID.";
	public static final String	IDS_INVALID_EMAIL_ADDR = "Specify Receiver's E-mail address.";
	public static final String	IDS_INVALID_EMAIL_MSG	= "Specify E-mail Message.";
	public static final String	IDS_FILENAME_NOT_DEFINED = "Log File Name is not specified.";
	public static final String	IDS_FILENAME_DEFINED	=	"Log File Name is ";
	public static final String	IDS_INVALID_LOG_MSG = "Specify the Message to be Logged.";
	public static final String	IDS_INVALID_SNMP_MSG = "Specify the Message to be sent to SNMP.";
	public static final String	IDS_NOT_CHECKED = "Select Raise or Reduce Option.";
//  EVENT DIALOG	
	public static final String	IDS_EVENT_CAT	=	"Event";
	public static final String	IDS_STDEVENT_TYPE	=	"Standard";
	public static final String	IDS_COMPEVENT_TYPE	=	"Compound";
	public static final String	IDS_NAME_LABEL	=	"Name:";
	public static final String	IDS_TYPE_LABEL	=	"Value:";
	public static final String	IDS_CLASS_LABEL	=	"Class:";
	public static final String	IDS_TRIGGER_LABEL	=	"Event Trigger Count:";
	public static final String	IDS_POLLING_LABEL	=	"Event Polling Interval (sec):";
	public static final String	IDS_GREATER_THAN	=	"Value Is Greater Than:";
	public static final String	IDS_LESS_THAN	=	"Value Is Less Than:";
	public static final String	IDS_STANDARD_EVENT_GROUPBOX_CAPTION	=	"Standard Event";
	public static final String	IDS_COMP_EVENT_GROUPBOX_CAPTION = "Compound Event";
	public static final String	IDS_EVENT_TRIGGER_CAPTION	=	"Event Is Triggered When:";
	public static final String	IDS_INVALID_TRIGGER_COUNT	=	"Trigger count should be greater than 0.";	
//RULE ENFORCEMENT POINTS DIALOG	
	public static final String	IDS_ADDRULE_ENFORCEMENT	=	"Add Rule Enforcement Points:";
	public static final String	IDS_RULE_ENFORCEMENT_TITLE	=	"Rule Enforcement Points";
	public static final String	IDS_AVAILABLE_ENFORCEMENT	=	"Available Enforcement Points:";
	public static final String	IDS_SELECTED_ENFORCEMENT = "Selected Enforcement Points:";
//EVENT DIALOG CONSTANTS	
	public static final String	IDS_STANDARD_EVENT_TYPE	=	"Standard";
	public static final String	IDS_COMPOUND_EVENT_TYPE	=	"Compound";
	public static final String	IDS_STANDARD_EVENT_TITLE	=	"Standard Event";
	public static final String	IDS_COMPOUND_EVENT_TITLE	=	"Compound Event";
	public static final String	IDS_INVALID_POLLING_INTERVAL = "Polling interval should be greater than 0.";
	public static final String	IDS_DUPLICATE_EVENT_NAME	=	"Event with this name already exists.\nPlease use another one.";
	public static final String	IDS_INVALID_GREATER_VALUE = "Please specify valid \"Greater than\" value.";
	public static final String	IDS_INVALID_LESS_VALUE	=	"Please specify valid \"Less than\" value.";
//COMPOUND EVENT DIALOG CONSTANTS	
	public static final String	IDS_AVAILABLE_EVENTS = "Available Events:";
	public static final String	IDS_ASSIGNED_ACTIONS	=	"Assigned Actions:";
	public static final String	IDS_NEW_EVENT = "Event";
	public static final String	IDS_ALL =	"All";
	public static final String	IDS_ANY_EVENT	=	"Any";
	public static final String	IDS_AND = "And";
	public static final String	IDS_OR	=	"Or";
	public static final String	IDS_COMP_CAPTION = "Group Events";
	public static final String	IDS_COMP_AVAIL = "Available Events:";
	public static final String	IDS_COMP_SEL	=	"Selected Events:";
	public static final String	IDS_EVENTS_COL	=	"Events";
//EVENT TRIGGER COUNT DIALOG	
	public static final String	IDS_TRIGGER_MSG	=	"  Event Trigger Count shows how many times\n  in a row this condition should occur before\n  Policy Server engine turns this event on.";
	public static final String	IDS_TRIGGERS_CAPTION =	"Assign Action Triggers";
	public static final String	IDS_TRIGGERS_AVAIL	=	"Available Events:";
	public static final String	IDS_TRIGGERS_SEL =	"Selected Events:";
	/**
	 * The four IDS_DUPLICATE_EVENT strings form one message when joined in order, ONE and TWO each
	 * opening a new line with \n. TWO ends and THREE begins with a space so an event name fits
	 * between them: IDS_DUPLICATE_EVENT_TWO + name + IDS_DUPLICATE_EVENT_THREE gives "Please, use
	 * <name> event or modify this one." on its own line.
	 */
	public static final String	IDS_DUPLICATE_EVENT	=	"The event you are trying to save is identical to .";
	public static final String	IDS_DUPLICATE_EVENT_ONE	=	"\nIdentical events create problems that we can not resolve.";
	public static final String	IDS_DUPLICATE_EVENT_TWO	=	"\nPlease, use ";
	public static final String	IDS_DUPLICATE_EVENT_THREE =	" event or modify this one. ";
	
	//ACTION TRIGGERS	
	public static final int	EVENT_OP_AND	=	0;
	/**
	 * EVENT_OP_AND/OR and LOGIC_AND/OR share the values 0 and 1, so a value written with one pair
	 * compares equal under the other; IDS_AND and IDS_OR hold the matching words.
	 */
	public static final int	EVENT_OP_OR		=		1;
	public static final int	LOGIC_AND	=	0;
	public static final int	LOGIC_OR	=	1; 
	
//GROUP INTERFACES DIALOG	
	public static final String	IDS_GROUP_INTERFACES	=	"Group Interfaces"; 	
	public static final String	IDS_APPGRPAVAIL_INTERFACES	=	"Available Interfaces:";	
	public static final String	IDS_APPGRPSEL_INTERFACES	=	"Selected Interfaces:";	
	public static final String	IDS_NO_PROPERTIES	=	"Selected object has no properties.";	
	public static final String IDS_CANT_CANCEL	= "This is either a new object or it was missing some vital data.\nLeaving it unchanged will invalidate the rule.\nPlease enter correct data and save it."; 		
	public static final String	IDS_DEFINED	=	"Defined";	
	public static final String	IDS_NOT_DEFINED	=	"Not Defined";	
	public static final String	IDS_AUTODISCOVER	=	"Auto Discovery";	
	public static final String	IDS_START_ADDRESS	=	"Start IP Address:";
	public static final String	IDS_STOP_ADDRESS	=	"Stop  IP Address:";
	public static final String	IDS_TIMEOUT	=	"Time Out:";
	public static final String	IDS_DISCOVERY_TXT	=	"Auto discovery takes a range of IP addresses and populates a domain with routers and switches found in this range.";
	public static final String	IDS_NAME_EXITS	=	"Name already exists.";			
	public static final String	IDS_INVALID_DAY	=	"\"Day of the month\" value should be between 1 and 31.";	
	public static final String	IDS_MONITOR_PROFILES	=	"Select a monitor for profile information";	
	public static final String	IDS_START_PORT_CHECK	=	"Start Port value should be between 1 and 65535.";	
	public static final String	IDS_STOP_PORT_CHECK	=	"Start Port value should be less than Stop Port value.";	
	public static final String	IDS_CUSTOM_CAPTION	=	"Custom Service";	
	public static final String	IDS_COMMUNITY	=	"Community:";	
	public static final String	IDS_EXIT_MSG	=	"Traffic rules appear to be modified.\n Do you want to save changes?";
	public static final String	IDS_ADMIN	=	"Policy Server Administrator";	
	public static final String	IDS_POLICY_SERVER_ADDRESS	=	"Policy Server Address not specified.";	
	public static final String	IDS_REPLACE	=	"Replace";	
	public static final String	IDS_REPLACEALL	=	"ReplaceAll";	
	public static final String	IDS_KEEP	=	"Keep";	
	public static final String	IDS_RETRIEVE_PROFILES	=	"Retrieving Profiles...";	
	public static final String	IDS_PROFILES_TXT	=	"Retrieving profiles Information.\nTo stop this process, press the Cancel Button.";	
	public static final String	IDS_STRIP_CHART	=	"Strip Chart";	
	/**
	 * The 1 to 100 range worded here also appears in the IDS_WEIGHT label, so both texts must
	 * change together.
	 */
	public static final String	IDS_WEIGHT_ERROR	=	"Weight should be between 1 and 100.";	
	public static final String	IDS_SNAPINS_MENU_NAME	=	"ZON AbstractToolBarMenu Name";
	public static final String	IDS_SNAPINS_MENU_DESC	=	"ZON AbstractToolBarMenu Description";
	/**
	 * IDS_SNAPINS_MENU_LOC and IDS_SNAPINS_EDITMENU_LOC hold the same words as the menu titles
	 * IDS_FILE and IDS_EDIT, so a location compares equal to those titles with equals().
	 */
	public static final String	IDS_SNAPINS_MENU_LOC	=	"File";	
	public static final String	IDS_SNAPINS_EDITMENU_NAME	=	"ZON EditMenu Name";	
	public static final String	IDS_SNAPINS_EDITMENU_DESC	=	"ZON EditMenu Description";	
	public static final String	IDS_SNAPINS_EDITMENU_LOC	=	"Edit";
	public static final String	IDS_SNAPINS_VIEWNAME	=	"ZON ListView";
	public static final String	IDS_SNAPINS_VIEWDESC	=	"ZON Listview Description";	
	public static final String	IDS_SNAPINS_MAINMENU_NAME	=	"ZON MainMenu Name";
	public static final String	IDS_SNAPINS_MAINMENU_DESC	=	"ZON MainMenu Description";	
	public static final String	IDS_SNAPINS_POPUPMENU_NAME	=	"ZON PopupMenu Name";
	public static final String	IDS_SNAPINS_POPUPMENU_DESC	=	"ZON PopupMenu Description";
	public static final String	IDS_SNAPINS_TOOLBAR_NAME	=	"ZON ToolBar Name";
	public static final String	IDS_SNAPINS_TOOLBAR_DESC	=	"ZON ToolBar Description";	
	public static final String	IDS_HOURS	=	"Hours";	
	public static final String	IDS_WAITLABEL1	=	"Network is being scanned for Routers and Switches.";	
	public static final String	IDS_WAITLABEL2	=	"It will take some time. Please wait...";	
	public static final String	IDS_POLLING_INTERVAL	=	"Polling Interval : ";	
	public static final String	IDS_RUN_ERROR	=	"Can't call run from there!";	
	public static final String	IDS_ADAPTER_NAME	=	"Adapter Name:";	
	public static final String	IDS_DESCRIPTION	=	"Description:";	
	public static final String	IDS_BOUND_PROTOCOLS	=	"Bound Protocols:";	
	public static final String	IDS_BOUND_PROTOCOLS1	=	"Bound Protocols";	
	public static final String	IDS_APPLIED_POLICIES	=	"Applied Policies:";	
	public static final String	IDS_APPLIED_POLICIES1	=	"Applied Policies";	
	public static final String	IDS_AVAILABILITY	=	"Availability:";	
	public static final String	IDS_AVAILABILITY_STR1	=	"Device is Unavailable";	
	public static final String	IDS_AVAILABILITY_STR2	=	"Device is Running";	
	public static final String	IDS_AVAILABILITY_STR3	=	"Warning on Device";	
	public static final String	IDS_AVAILABILITY_STR4	=	"Device in Test State";	
	public static final String	IDS_ERROR_INSTANTIATE	=	"Error instantiating object: ";	
	public static final String	IDS_SNAPIN_ERROR	=	"Snapin Error: ";	
	public static final String	IDS_ADAPTER_PROPERTIES	=	"Adapter Properties";	
	public static final String	IDS_ADAPTER_SNAPIN_NAME	=	"Network Adapter Properties Snapin";	
	public static final String	IDS_ADAPTER_SNAPIN_DESC	=	"Provides administration of basic network adapter properties";
	public static final String	IDS_LOGIN_PASSWORD	=	"Login Password:";	
	public static final String	IDS_ENABLE_PASSWORD	=	"Enable Password:";	
	public static final String	IDS_UPDATE_ROUTER	=	"Update Router";	
	public static final String	IDS_REBOOT_ROUTER	=	"Reboot Router";	
	public static final String	IDS_PROGRESS	=	"Progress:";	
	public static final String	IDS_STATUS	=	"Status:";	
	public static final String	IDS_ROUTER_ADDRESS	=	"Router Address:";	
	public static final String	IDS_IMPORT_ROUTER	=	"Import Router";	
	public static final String	IDS_REBOOT	=	"reboot:";	
	public static final String	IDS_REBOOT_TEXT	=	"Rebooting Router... Please Wait...";	
	public static final String	IDS_UPDATE	=	"update:";	
	public static final String	IDS_UPDATE_TEXT	=	"Updating Router... Please Wait...";	
	public static final String	IDS_IMPORT	=	"import:";	
	public static final String	IDS_IMPORT_TEXT	=	"Importing Router... Please Wait...";	
	public static final String	IDS_ROUTER_CONTROL	=	"Router Control";	
	public static final String	IDS_ROUTER_CONTROL_SNAPIN_NAME	=	"Router Control Snapin";	
	public static final String	IDS_ROUTER_CONTROL_SNAPIN_DESC	=	"Provides control of routers through CLI";	
	public static final String	IDS_ADVANCED	=	"Advanced";	
	public static final String	IDS_CONFIG	=	"Configuration";	
	public static final String	IDS_ROUTERCONFIG_SNAPIN_NAME	=	"Router Configuration";	
	public static final String	IDS_ROUTERCONFIG_SNAPIN_DESC	=	"Administration of router configuration information";	
	public static final String	IDS_CONFIG1	=	"Configuration:";	
	public static final String	IDS_NO_CONFIG	=	"No Configuration Available";	
	public static final String	IDS_CONFIG_PARSE_CLASS	=	"Configuration Parse Class:";	
	public static final String	IDS_ROUTER_NAME	=	"Router Name:";	
	public static final String	IDS_INTERFACES	=	"Interfaces:";	
	public static final String	IDS_ROUTER_PROPERTIES	=	"Router Properties";	
	public static final String	IDS_ROUTER_PROP_SNAPIN_NAME	=	"Router Properties Snapin";	
	public static final String	IDS_ROUTER_PROP_SNAPIN_DESC	=	"Provides administration of basic router properties";	
	public static final String	IDS_TREE_REFRESH_ERROR	=	"Error refreshing tree: ";	
	public static final String	IDS_ROUTER_EDITOR	=	"Router Editor";	
	public static final String	IDS_ROUTER_EDITOR_SNAPIN_NAME	=	"Router Editor Snapin";	
	public static final String	IDS_ROUTER_EDITOR_SNAPIN_DESC	=	"Provides administration of routers";	
	public static final String	IDS_NETMASK	=	"Netmask:";	
	public static final String	IDS_MASK1	=	"MASK:";	
	public static final String	IDS_IP	=	"IP:";	
	public static final String	IDS_TCP_IP_PROPERTIES	=	"TCP/IP Properties";	
	public static final String	IDS_TCP_IP_SNAPIN_NAME	=	"TCP/IP Protocols Properties Snapin";	
	public static final String	IDS_TCP_IP_SNAPIN_DESC	=	"Provides administration of basic TCP/IP Protocol properties";	
	public static final String	IDS_ROUTER_CLI_ADDRESS	=	"Router CLI Address:";	
	public static final String	IDS_CMA_OBJECT	=	"CMA Object:";	
	public static final String	IDS_ROUTER_TYPE	=	"Router Type:";	
	public static final String	IDS_IMPORT_CONFIG	=	"Import Router Configuration";	
	public static final String	IDS_TARGET_OBJECT	=	"Target Object:";	
	public static final String	IDS_GROUP_CHECK	=	"Service Group has no members";	
	public static final String	IDS_DATA_ERROR	=	"There are some errors in the data. Your changes will not be saved.";	
	public static final String	IDS_PRIMARY_IP_ADDRESS	=	"Primary IP Address";
	/**
	 * The time unit is written "ms" here but "msec." in IDS_MSEC_LABEL, so the two texts do not
	 * compare equal even though they name the same unit.
	 */
	public static final String	IDS_PERFMON_AXIS1	=	"Kbps";	
	public static final String	IDS_PERFMON_AXIS2	=	"ms";	
	public static final String	IDS_PERFMON_AXIS3	=	"%";			
	public static final String	IDS_CONNECT_ERROR	=	"Cannot connect to Policy Server. Check if Policy Server is running";			
	public static final String	IDS_SAVE_DEVICES	=	"Devices have changed. Please save the information first.";			
	public static final String	IDS_SAVE_INFO	=	"Some information has changed. Please save the information first.";			
	public static final String	IDS_MONITOR_FAIL	=	"Could not contact Monitor agent.";			
	public static final String	IDS_INVALID_ADDRESS	=	"Start IP address cannot be more than Stop IP address.";	
	public static final String IDS_BANDWIDTH_LIMITING_RATE = "Limiting Class Rate cannot be more than 100%.";
	public static final String	IDS_MASK2	=	"Mask";	
	public static final String	IDS_IP_ADR1	=	"IP Address";	
	public static final String	IDS_SUBNET_ID	=	"Subnet ID:";
			
	
} //EOC
