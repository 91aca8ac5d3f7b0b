/*
 * Maps XML resource names to int IDs for Resources.getXml(int), which returns an XmlResourceParser
 * over the compiled file; the IDs share prefix 0x7F12, so cmgamesdk_file_paths = 2131886080 =
 * 0x7F120000 is entry 0.
 */
package com.lanvelia;

public final class R$xml {
    public static final int cmgamesdk_file_paths = 2131886080;
    public static final int dl_file_paths = 2131886081;
    public static final int file_path = 2131886082;
    public static final int filepaths = 2131886083;
    public static final int gdt_file_path = 2131886084;
    public static final int ksad_file_paths = 2131886085;
    public static final int mobad_file_paths = 2131886086;
    public static final int mtg_provider_paths = 2131886087;
    /**
     * network_security_config is entry 9 (2131886089 minus 2131886080).
     */
    public static final int network_security_config = 2131886089;
    public static final int sigmob_provider_paths = 2131886090;
    public static final int to_sdk_file_paths = 2131886091;
    public static final int update_cache_path = 2131886092;
    public static final int wfilepaths = 2131886093;
}
