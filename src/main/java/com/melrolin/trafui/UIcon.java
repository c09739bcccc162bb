/*
 * Holds image paths as string constants, grouped for toolbar, user, dialog, object, bandwidth,
 * priority and notification icons. Every field of an interface is implicitly public, static and
 * final, so an implementing class names them unqualified and any other class writes UIcon.IDI_...
 * . Each value is a relative path under images/, so where it resolves depends on the base the
 * loading code uses. These are compile-time constants, which are copied into every class that
 * reads them, so editing a value needs those classes recompiled as well.
 */
package com.melrolin.trafui;

/**
 * Declares no methods, only constants, so implementing it puts no obligations on a class and just
 * brings the names into scope.
 */
public interface UIcon
{

   //--- Basics ------------------------------------------------------------

   String IDI_EVENTVIEWER             = "images/eventlog.gif";
   /**
    * Here the constant name and the file base name match, which does not hold everywhere below, so
    * look up each constant rather than building a path from its name.
    */
   String IDI_GREEN                   = "images/green.gif";
   String IDI_RED                     = "images/red.gif";
   String IDI_NEW                     = "images/new.gif";
   String IDI_OPEN                    = "images/open.gif";
   String IDI_SAVE                    = "images/save.gif";
   String IDI_CUT                     = "images/cut.gif";
   /**
    * Tool icons that have a greyed state get a separate DISABLE file: cut, copy, paste, add rule
    * and delete rule have a pair, and the filter's disabled form sits apart from IDI_FILTER
    * further down.
    */
   String IDI_CUTDISABLE              = "images/cutdisable.gif";
   String IDI_COPY                    = "images/copy.gif";
   String IDI_COPYDISABLE             = "images/copydisable.gif";
   String IDI_PASTE                   = "images/paste.gif";
   String IDI_PASTEDISABLE            = "images/pastedisable.gif";
   String IDI_ADDRULE                 = "images/addrule.gif";
   String IDI_ADDRULEDISABLE          = "images/addruledisable.gif";
   String IDI_DELRULE                 = "images/delrule.gif";
   String IDI_DELRULEDISABLE          = "images/delruledisable.gif";
   String IDI_FILTERDISABLE           = "images/filterdisable.gif";
   String IDI_MEASURE                 = "images/measure.gif";
   String IDI_CONTROL                 = "images/traffic.gif";
   String IDI_ALARM                   = "images/alarm.gif";
   String IDI_LOGIN                   = "images/login.gif";
   String IDI_START                   = "images/start.gif";
   String IDI_STOP                    = "images/stop.gif";
   String IDI_HELP                    = "images/help.gif";
   String IDI_FILTER                  = "images/filter.gif";

   //--- Users -------------------------------------------------------------

   String IDI_TWARE_USER              = "images/twareuser.gif";
   /**
    * The six NDS constants share the nds file prefix and each points to its own file.
    */
   String IDI_NDS_USER                = "images/ndsuser.gif";
   String IDI_NDS_GROUP               = "images/ndsgroup.gif";
   String IDI_NDS_OU                  = "images/ndsou.gif";
   String IDI_NDS_ORG                 = "images/ndsorg.gif";
   String IDI_NDS_COUNTRY             = "images/ndscountry.gif";
   String IDI_NDS_LOCALITY            = "images/ndslocality.gif";

   /**
    * The open and close variants of the user icon are two separate files, not one image.
    */
   String IDI_TWARE_USER_OPEN         = "images/twareopen.gif";
   String IDI_TWARE_USER_CLOSE        = "images/twareclose.gif";

   String IDI_NT_USER                 = "images/ntuser.gif";


   //--- Dialog boxes icons ------------------------------------------------

   String IDI_ICON_ABOUT              = "images/about.gif";

   String IDI_ICON_NOTIFY_SNMP        = "images/icon_not.gif";
   /**
    * Notification icons come in pairs, a base file and one with a _green suffix: SNMP here, and
    * log, email and pager further down; IDI_ICON_NOTIFY has no green partner.
    */
   String IDI_ICON_NOTIFY_SNMP_GREEN  = "images/snmp_green.gif";

   /**
    * Inbound and outbound each have a disabled variant; the two both_ files have none.
    */
   String IDI_OUTBOUND_DISABLED       = "images/outdsabl.gif";
   String IDI_OUTBOUND                = "images/outbnd.gif";
   String IDI_BOTH_PUBLIC             = "images/both_pub.gif";
   String IDI_BOTH_PRIVATE            = "images/both_pri.gif";
   String IDI_INBOUND_DISABLED        = "images/indisabl.gif";
   String IDI_INBOUND                 = "images/inbound.gif";

   /**
    * This points to the generic icon1.gif, so the constant name is the only hint of its role.
    */
   String IDI_ICON_RULE               = "images/icon1.gif";
   String IDI_SUPERTIME_DEFAULT       = "images/no_time.gif";
   String IDI_SUPERSERV_DEFAULT       = "images/noserv.gif";


   //--- Objects icons -----------------------------------------------------

   String IDI_ICON_TIMESLOT           = "images/some_time.gif";
   String IDI_ICON_TIMEGROUP          = "images/timegrp.gif";


   String IDI_ICON_TELNET             = "images/telnet.gif";

   String IDI_ICON_SUBNET             = "images/icon_sub.gif";
   String IDI_ICON_SMTP               = "images/smtp.gif";
   String IDI_ICON_REAL_AUDIO         = "images/real_aud.gif";
   String IDI_ICON_POP3               = "images/pop3.gif";
   String IDI_ICON_PING               = "images/ping.gif";
   String IDI_ICON_NNTP               = "images/nntp.gif";
   String IDI_ICON_NETWORK            = "images/icon_net.gif";
   String IDI_ICON_HTTP               = "images/http.gif";
   /**
    * Service and host file names mostly follow the constant, except IDI_ICON_HOST, which points at
    * sendrecv.gif.
    */
   String IDI_ICON_HOST               = "images/sendrecv.gif";
   String IDI_ICON_GROUP              = "images/group.gif";
   String IDI_ICON_FTP                = "images/ftp.gif";
   String IDI_ICON_DST                = "images/icon_dst.gif";
   String IDI_ICON_DNS                = "images/dns.gif";
   String IDI_ICON_CUSTOM             = "images/custom.gif";
   /**
    * anyprivate.gif is also the value of IDI_ANY_HOST in the combo group, so two names resolve to
    * one file.
    */
   String IDI_ICON_ANYUSER            = "images/icon_any.gif";
   String IDI_ICON_ANYTIME            = "images/any_time.gif";
   String IDI_ICON_ANYSERVICE         = "images/anyservice.gif";
   String IDI_ICON_ANYPUBLIC_HOST     = "images/anypublic.gif";
   String IDI_ICON_ANYPRIVATE_HOST    = "images/anyprivate.gif";

   /**
    * Some constants use the shorter IDI_ICO_ prefix instead of IDI_ICON_; callers must spell each
    * exactly as declared.
    */
   String IDI_ICO_X400_SND            = "images/x400-snd.gif";
   String IDI_ICO_X400                = "images/x400.gif";
   String IDI_ICO_WHOIS               = "images/whois.gif";
   String IDI_ICO_WAIS                = "images/wais.gif";
   String IDI_ICON_UUCP               = "images/uucp.gif";
   String IDI_ICO_POP2                = "images/pop2.gif";
   String IDI_ICON_NTP                = "images/ntp.gif";
   String IDI_ICO_GOPHER              = "images/gopher.gif";
   String IDI_ICO_FINGER              = "images/finger.gif";
   String IDI_NO_DEST                 = "images/no_dst.gif";
   String IDI_NO_SRC                  = "images/no_src.gif";
   String IDI_ICON_SRC                = "images/icon_src.gif";

   String IDI_PCN                     = "images/pcn.gif";


   // Bandwidth icons
   String IDI_BWIDTH                  = "images/bwidth.gif";
   /**
    * IDI_BWIDTH_UNDEFINED, IDI_NO_BWIDTH and IDI_NO_BWIDTH1 point to three different files
    * (no_bandwidth, no_bwidt and nobw), so the choice rests on the constant alone.
    */
   String IDI_BWIDTH_UNDEFINED        = "images/no_bandwidth.gif";

   String IDI_PRIORITY                = "images/priority.gif";
   String IDI_ADMISSION               = "images/admissio.gif";

   /**
    * Admission levels none, hard and soft map to nevEnf, icon_alw and icon_thr, whose names do not
    * follow the constants.
    */
   String IDI_ADM_NONE                = "images/nevEnf.gif";
   String IDI_ADM_HARD                = "images/icon_alw.gif";
   String IDI_ADM_SOFT                = "images/icon_thr.gif";

   String IDI_ACTION_UNDEFINED        = "images/action_ud.gif";
   String IDI_ACTION_DEFINED          = "images/action_d.gif";

   // Priority levels icons
   String IDI_ICON_NOPRIORITY         = "images/PriorNone.gif";
   /**
    * Priority file names are mixed case, for example PriorLow.gif; inside a jar or on a
    * case-sensitive file system a resource is found only if the case matches exactly.
    */
   String IDI_ICON_LOW                = "images/PriorLow.gif";
   String IDI_ICON_MEDIUM             = "images/PriorMed.gif";
   String IDI_ICON_HIGH               = "images/PriorHig.gif";
   /**
    * IDI_ICON_HONOR_IP further down holds the same PriorIP path; the constants are separate, so
    * editing one leaves the other pointing at the old file.
    */
   String IDI_ICON_IP                 = "images/PriorIP.gif";

   String IDI_ICON_RANGE              = "images/icon_ran.gif";

   String IDI_ICON_MARIMBA            = "images/marimba.gif";
   String IDI_ICON_BACKWEB            = "images/backweb.gif";
   String IDI_ICON_SQLNET             = "images/sqlnet.gif";
   String IDI_ICON_NOTES              = "images/notes.gif";
   String IDI_ICON_LDAP               = "images/ldap.gif";
   /**
    * The three URL constants point to three different files: icon_url, ico00005 and url.
    */
   String IDI_ICON_URL1               = "images/icon_url.gif";
   String IDI_ICON_URL2               = "images/ico00005.gif";
   String IDI_ICON_URL                = "images/url.gif";

   String IDI_ICON_NOTIFY_LOG         = "images/log.gif";
   String IDI_ICON_NOTIFY_LOG_GREEN   = "images/log_green.gif";
   String IDI_ICON_NOTIFY_EMAIL       = "images/email.gif";
   String IDI_ICON_NOTIFY_EMAIL_GREEN = "images/email_green.gif";
   String IDI_ICON_NOTIFY_PAGER       = "images/page.gif";
   String IDI_ICON_NOTIFY_PAGER_GREEN = "images/page_green.gif";
   String IDI_ICON_NOTIFY             = "images/notify.gif";

   String IDI_INBOUND_MEASURE         = "images/inmesure.gif";
   String IDI_ICON1                   = "images/ico00004.gif";
   String IDI_OUTBOUND_MEASURE        = "images/outmsure.gif";
   String IDI_NO_BWIDTH               = "images/no_bwidt.gif";
   String IDI_NO_BWIDTH1              = "images/nobw.gif";
   String IDI_ICON_VXTREME            = "images/vxtreme.gif";
   String IDI_ICON_SSL                = "images/ssl.gif";
   /**
    * Bandwidth level files follow no single pattern: zero, one, two, four, six and hundred use
    * bwidth_ plus a letter, three uses bw3, and five and seven use upper-case BW5 and BW7. A path
    * can't be built from a level number, so map each level through these constants.
    */
   String IDI_BWIDTH_ZERO             = "images/bwidth_z.gif";
   String IDI_BWIDTH_ONE              = "images/bwidth_o.gif";
   String IDI_BWIDTH_TWO              = "images/bwidth_t.gif";
   String IDI_BWIDTH_THREE            = "images/bw3.gif";
   String IDI_BWIDTH_FOUR             = "images/bwidth_f.gif";
   String IDI_BWIDTH_FIVE             = "images/BW5.gif";
   String IDI_BWIDTH_SIX              = "images/bwidth_s.gif";
   String IDI_BWIDTH_SEVEN            = "images/BW7.gif";
   String IDI_BWIDTH_HUNDRED          = "images/bwidth_h.gif";
   String IDI_TIME_OVERLAP            = "images/time_ovr.gif";
   /**
    * This uses icon_uuc.gif, a file separate from the uucp.gif of IDI_ICON_UUCP above.
    */
   String IDI_ICON_UUCP1              = "images/icon_uuc.gif";
   String IDI_APP_GROUP               = "images/app_grou.gif";
   String IDI_ICON_USER               = "images/user.gif";

   String IDI_ORG_UNIT                = "images/orgunit.gif";

   String IDI_USER_GROUP              = "images/user_grp.gif";
   String IDI_TUSER                   = "images/tuser.gif";
   /**
    * The WinFrame constants map to citrix1, citrix2 and citrix3, and IDI_CITRIX to citrix_, so
    * four names give four files.
    */
   String IDI_WINFRAME_1494           = "images/citrix1.gif";
   String IDI_EXCHANGE                = "images/exchange.gif";
   String IDI_DOMINO1                 = "images/domino1.gif";
   String IDI_DOMINO                  = "images/domino.gif";
   String IDI_CITRIX                  = "images/citrix_.gif";
   String IDI_WINFRAME_1604           = "images/citrix2.gif";
   String IDI_WINFRAME_UDP            = "images/citrix3.gif";


   /**
    * This has the same value as IDI_ICON_IP. Equal string constants are interned by the language,
    * so == between the two yields true, though equals is still needed for paths built at run time.
    */
   String IDI_ICON_HONOR_IP           = "images/PriorIP.gif";
   String IDI_OK                      = "images/ok.gif";
   String IDI_OKDISABLED              = "images/ok_disable.gif";
   /**
    * OK has plain, disabled and measure variants, each a separate file.
    */
   String IDI_OKMEASURE               = "images/ok_msr.gif";

   // icons for images combo
   String IDI_ANY_HOST                = "images/anyprivate.gif";

   /**
    * The ten colour files all share the Image suffix, for example blueImage.gif; an interface
    * field has no ordinal, so declaration order gives no index into the combo.
    */
   String IDI_BLUE_IMAGE              = "images/blueImage.gif";
   String IDI_RED_IMAGE               = "images/redImage.gif";
   String IDI_GREEN_IMAGE             = "images/greenImage.gif";
   String IDI_MAGENTA_IMAGE           = "images/magentaImage.gif";
   String IDI_YELLOW_IMAGE            = "images/yellowImage.gif";
   String IDI_PINK_IMAGE              = "images/pinkImage.gif";
   String IDI_CYAN_IMAGE              = "images/cyanImage.gif";
   String IDI_STEELBLUE_IMAGE         = "images/steelblueImage.gif";
   String IDI_WHITE_IMAGE             = "images/whiteImage.gif";
   String IDI_DARKGREEN_IMAGE         = "images/darkgreenImage.gif";

   String IDI_FOLDER                  = "images/folder.gif";

   /**
    * The plain, active and standby policy server icons are three separate files.
    */
   String IDI_POLICY_SERVER           = "images/policyserver.gif";
   String IDI_ACTIVE_POLICY_SERVER    = "images/activepolicyserver.gif";
   String IDI_STANDBY_POLICY_SERVER   = "images/standbypolicyserver.gif";

   String IDI_DOMAIN                  = "images/domain.gif";
   String IDI_DEVICE                  = "images/device.gif";
   String IDI_INTERFACE               = "images/interface.gif";

   String IDI_SMARTGROUP              = "images/smartgroup.gif";

   /**
    * This points to the abbreviated montr.gif, so the file name is not the constant name in lower
    * case.
    */
   String IDI_MONITOR                 = "images/montr.gif";

} // interface UIcon
