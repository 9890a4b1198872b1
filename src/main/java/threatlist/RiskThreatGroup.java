package threatlist;

import fancy.lib.antivirus.model.RiskThreatData;

/**
 * Apps and files on the virus-pattern list; each row offers removal.
 */
public class RiskThreatGroup extends ThreatGroup<RiskThreatData> {
}
