/*
 * Holds two integer resource identifiers, not the integer values themselves.
 */
package com.hi.apps.studio.control.center;

public final class R$integer
{
  public static final int default_underline_indicator_fade_delay = 2131296256;
  public static final int default_underline_indicator_fade_length = 2131296257;
}
