package unnamed

class ConstantsHolder private constructor() : BaseUtils()
