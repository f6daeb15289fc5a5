#!/usr/bin/env bash
# Starts Lower48 Services in Apache Karaf 4.4.10 under target/: builds and installs the bundle, unpacks Karaf,
# writes the database settings (DB_HOST, DB_PORT, DB_NAME, DB_USER, DB_PASSWORD; localhost defaults),
# drops the feature into deploy/ and starts Karaf. Stop it with target/apache-karaf-4.4.10/bin/stop.
set -euo pipefail
cd "$(dirname "$0")"
karaf=target/apache-karaf-4.4.10
mvn -B -q install -DskipTests
if "$karaf/bin/status" >/dev/null 2>&1; then # one started here before: stop it, and wait until it has gone
	pid=$(sed -n 's/^item.0.pid = //p' "$karaf/instances/instance.properties")
	"$karaf/bin/stop" 2>/dev/null
	while kill -0 "$pid" 2>/dev/null; do sleep 1; done
fi
rm -rf "$karaf" # a fresh Karaf, so that it takes the bundle just built
mvn -B -q org.apache.maven.plugins:maven-dependency-plugin:3.6.1:unpack -Dmdep.overWriteReleases=true \
	-Dartifact=org.apache.karaf:apache-karaf:4.4.10:tar.gz -DoutputDirectory=target
cat > "$karaf/etc/com.jalnevel.lower48.cfg" <<CFG
db.host = ${DB_HOST:-localhost}
db.port = ${DB_PORT:-5432}
db.name = ${DB_NAME:-lower48}
db.user = ${DB_USER:-lower48}
db.password = ${DB_PASSWORD:-lower48}
CFG
cp src/main/feature/features.xml "$karaf/deploy/lower48-features.xml"
"$karaf/bin/start"
echo "Karaf is starting; the service answers at http://localhost:8181/cxf/lower48/ once its feature is installed."
