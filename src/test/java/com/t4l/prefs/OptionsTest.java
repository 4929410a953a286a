/*
 * Swaps PreferenceManager.roaming for a uniquely named scratch node around each test, so the
 * options read and write there and the user's own settings are untouched. tearDown deletes that
 * node and puts the saved one back.
 */
package com.t4l.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.t4l.prefs.general.EaseOfAccessPreference;
import com.t4l.prefs.options.BooleanOption;
import com.t4l.prefs.options.ContextMenusActiveOption;
import com.t4l.prefs.options.LargeDialogFontOption;

import java.util.prefs.Preferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The Ease of Access options, stored in a scratch node instead of the user's preferences.
 */
public class OptionsTest {

  /**
   * The user's node, held so tearDown can restore it.
   */
  private Preferences saved;
  private Preferences scratch;

  @Before
  public void setUp() {
    saved = PreferenceManager.roaming;
    // System.nanoTime in the name keeps separate runs from sharing a node.
    scratch = Preferences.userRoot().node("t4l-test-" + System.nanoTime());
    PreferenceManager.roaming = scratch;
  }

  @After
  public void tearDown() throws Exception {
    // Removed through the scratch field, not through roaming, because a test may leave roaming
    // null.
    scratch.removeNode();
    PreferenceManager.roaming = saved;
  }

  @Test
  public void largeDialogFont() {
    // A fresh node holds nothing, so this is the option's default, expected to be false.
    assertFalse(LargeDialogFontOption.isActive());
    new LargeDialogFontOption().setValue(true);
    assertTrue(LargeDialogFontOption.isActive());
    // With no node at all, isActive is expected to return false rather than throw.
    PreferenceManager.roaming = null;
    assertFalse(LargeDialogFontOption.isActive());
  }

  @Test
  public void contextMenusFollowLastDefaultUntilStored() {
    // While nothing is stored, the most recently constructed option's default decides isActive:
    // true here, then false.
    new ContextMenusActiveOption(true);
    assertTrue(ContextMenusActiveOption.isActive());
    new ContextMenusActiveOption(false);
    assertFalse(ContextMenusActiveOption.isActive());
    // Once a value is stored it outweighs the false default.
    new ContextMenusActiveOption(false).setValue(true);
    assertTrue(ContextMenusActiveOption.isActive());
  }

  @Test
  public void easeOfAccessOffersItsOptions() {
    // Without an argument only the large-font option is offered; passing false adds the
    // context-menu option.
    Preference small = new EaseOfAccessPreference();
    assertEquals(1, small.getOptions().length);
    assertTrue(small.getOptions()[0] instanceof LargeDialogFontOption);

    Preference full = new EaseOfAccessPreference(false);
    assertEquals(2, full.getOptions().length);
    assertTrue(full.getOptions()[0] instanceof LargeDialogFontOption);
    assertTrue(full.getOptions()[1] instanceof ContextMenusActiveOption);
    // Nothing is stored yet, so this reads the false default.
    assertFalse(((BooleanOption)full.getOptions()[1]).getValue());
    for(Preference p : new Preference[] {small, full}) {
      assertEquals("Preference.EaseOfAccess", p.getName());
      assertEquals(PreferenceGroup.ACCESSIBILITY_GROUP, p.getGroup());
      assertEquals(Preference.LOW_PRIORITY, p.getPriority());
    }
  }
}
