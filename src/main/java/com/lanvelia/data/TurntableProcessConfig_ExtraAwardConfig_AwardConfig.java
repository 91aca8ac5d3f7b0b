package com.lanvelia.data;

/** The award part of an extra turntable reward in the config JSON (the client reads none of its fields). */
public class TurntableProcessConfig_ExtraAwardConfig_AwardConfig {
}
