# Unpacks the AARs that Maven copied to target/deps: their classes go to target/classes, and aapt
# links their resources with the app's (R for the app and each library, and the resource package
# with bootstrap's css as asset), which Robolectric reads through test_config.properties.
set -e
cd target; mkdir -p aar classes generated-sources/r assets/css test-classes/com/android/tools
S=; P=
for a in deps/*.aar; do
  d=aar/$(basename $a .aar); unzip -qo $a -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d classes
  [ -d $d/res ] && S="$S -S $d/res" && P="$P:$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | cut -d'"' -f2)"
done
unzip -qjo deps/bootstrap-*.jar '*/css/bootstrap.min.css' -d assets/css
M=$(readlink -f ../src/main/AndroidManifest.xml)
aapt package -f -m --auto-add-overlay -M $M -S ../src/main/res $S -A assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages ${P#:} -J generated-sources/r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' $PWD/resources.ap_ $M > test-classes/com/android/tools/test_config.properties
