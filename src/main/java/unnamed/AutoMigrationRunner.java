/*
 * Accepts an auto-migration spec and a database but runs no migration steps.
 */
package unnamed;

import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class AutoMigrationRunner {

    public static void migrate(AutoMigrationSpec autoMigrationSpec, SupportSQLiteDatabase db) {

    }
}
