package unnamed

/**
 * 系统换行符
 */
@JvmField
val lineSeparator: String = System.getProperty("line.separator")!!
