package x2

typealias AppActivityManager = appmanager.ActivityStack
