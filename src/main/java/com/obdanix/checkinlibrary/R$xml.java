/*
 * Maps XML resource names to int IDs written in hex as 0x7f12 plus an entry index; type byte 0x12
 * keeps them apart from the 0x0f string IDs.
 */
package com.obdanix.checkinlibrary;

public final class R$xml {
    public static final int cmgamesdk_file_paths = 0x7f120000;
    public static final int dl_file_paths = 0x7f120001;
    public static final int file_path = 0x7f120002;
    public static final int filepaths = 0x7f120003;
    public static final int gdt_file_path = 0x7f120004;
    public static final int ksad_file_paths = 0x7f120005;
    public static final int mobad_file_paths = 0x7f120006;
    public static final int mtg_provider_paths = 0x7f120007;
    /**
     * Index 0x0008 is skipped, so this is 0x7f120009, not one past mtg_provider_paths.
     */
    public static final int network_security_config = 0x7f120009;
    public static final int sigmob_provider_paths = 0x7f12000a;
    public static final int to_sdk_file_paths = 0x7f12000b;
    public static final int update_cache_path = 0x7f12000c;
    public static final int wfilepaths = 0x7f12000d;
}
