/*
 * Holds integer resource IDs for five XML resources: by name, several provider path lists and a
 * network security configuration.
 */
package com.dalnora;

public final class R$xml {
   public static final int file_path = 2131886082;
   public static final int mtg_provider_paths = 2131886087;
   public static final int network_security_config = 2131886089;
   public static final int sigmob_provider_paths = 2131886090;
   public static final int wfilepaths = 2131886093;
}
