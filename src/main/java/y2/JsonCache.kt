package y2

typealias JsonCache = utils.CacheUtils
