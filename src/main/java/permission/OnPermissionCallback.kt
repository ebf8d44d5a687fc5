package permission

/** The answer to [ToastUtils2.with]…request: the granted ones ([all]: every one asked), then the denied ones ([never]: "don't ask again"). */
interface OnPermissionCallback {
    fun onGranted(permissions: List<String>?, all: Boolean)
    fun onDenied(permissions: List<String>?, never: Boolean) {}
}
