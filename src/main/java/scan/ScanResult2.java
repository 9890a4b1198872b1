package scan;

import fancy.lib.antivirus.model.RiskThreatData;
import fancy.lib.antivirus.model.SafetyThreatData;

import java.util.ArrayList;

/**
 * The findings of one virus scan: risky apps, files, privacy and other risks, and safety items.
 */
public class ScanResult2 {
    public final ArrayList<RiskThreatData> apps = new ArrayList<>();
    public final ArrayList<RiskThreatData> files = new ArrayList<>();
    public final ArrayList<RiskThreatData> privacy = new ArrayList<>();
    public final ArrayList<RiskThreatData> others = new ArrayList<>();
    public final ArrayList<SafetyThreatData> safe = new ArrayList<>();

    public int getRiskCount() {
        return apps.size() + files.size() + privacy.size() + others.size();
    }
}
