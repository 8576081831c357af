package unnamed

import kotlin.random.Random

/** Seeded random number generators. */
object RandomUtil {
    @JvmStatic
    fun create(seed: Long): Random = Random(seed)

    @JvmStatic
    fun seeded(seed: Long): Random = create(seed)
}
