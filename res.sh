# Links src/main/res into target/app.apk with exactly R.java's ids; unpacks androidx.test:monitor's classes ($1: local Maven repository).
set -e
mkdir -p target
awk '/class [a-z]+ \{/ { t = $5 } / int / { n = $5; if (t == "style") gsub("_", ".", n); sub(";", "", $7); print "com.bm.h5gsg.chudian:" t "/" n " = " $7 }' src/main/java/com/bm/h5gsg/chudian/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt -o target/app.apk target/res.zip
cd target && jar xf "$1/androidx/test/monitor/1.8.0/monitor-1.8.0.aar" classes.jar
