package rom

/** EMUI (Huawei) ROM: the permission helper names it before it reads the EMUI version. */
object HuaweiRomInfo
