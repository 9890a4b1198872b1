package rom

/** MIUI (Xiaomi) ROM: the permission helper names it before it opens MIUI's own settings screens. */
object MiuiRomInfo
