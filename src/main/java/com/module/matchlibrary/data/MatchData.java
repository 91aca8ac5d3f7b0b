package com.module.matchlibrary.data;

import com.lanvelia.data.BasicResult;

/**
 * The answer to a match action (sign-up, claim, step report): code and message only.
 */
public class MatchData extends BasicResult {
}
