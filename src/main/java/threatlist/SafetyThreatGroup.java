package threatlist;

import fancy.lib.antivirus.model.SafetyThreatData;

/**
 * Settings that lower the device's safety; each row can be ignored.
 */
public class SafetyThreatGroup extends ThreatGroup<SafetyThreatData> {
}
