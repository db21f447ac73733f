/*
 * Normalizes both paths, relativizes path against base, checks leading .. segments and strips a
 * trailing separator.
 */
package unnamed

import java.nio.file.Path
import java.nio.file.Paths

object PathRelativizer {

    fun relativePath(path: Path, base: Path): Path {
        val baseNorm = base.normalize()
        var pathNorm = path.normalize()

        val relPath = baseNorm.relativize(pathNorm)

        val common = minOf(baseNorm.nameCount, pathNorm.nameCount)

        // Each leading .. in base needs a .. in path at the same index: base ../a with path b
        // throws; the first other base name ends the check.
        for (i in 0..common - 1) {
            if (baseNorm.getName(i) == PARENT_PATH) {
                if (pathNorm.getName(i) != PARENT_PATH) {
                    throw IllegalArgumentException("Unable to compute relative path")
                }
            }
            else break
        }

        // An empty base with a different path returns the normalized path unchanged.
        if (pathNorm == baseNorm || baseNorm != EMPTY_PATH) {
            val name = relPath.toString()
            if (name.endsWith(relPath.fileSystem.separator)) {
                pathNorm = relPath.fileSystem.getPath(name.dropLast(relPath.fileSystem.separator.length))
            } else {
                pathNorm = relPath
            }
        }
        return pathNorm
    }

    private val EMPTY_PATH = Paths.get("")
    private val PARENT_PATH = Paths.get("..")
}
