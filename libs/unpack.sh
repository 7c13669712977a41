#!/bin/sh
# Unpacks each AAR of target/aars: its classes.jar and libs/*.jar into target/classes (one jar's
# classes for all), its res/, R.txt and manifest into target/aar-res/<group>.<artifact>-<version>/.
set -e
cd "$1"
rm -rf classes aar-res work
mkdir -p classes aar-res work
for aar in aars/*.aar; do
  name=$(basename "$aar" .aar)
  rm -rf work && mkdir work
  unzip -q -o "$aar" -d work
  for j in work/classes.jar work/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d classes -x 'META-INF/MANIFEST.MF' || [ $? -eq 11 ]; fi
  done
  mkdir -p "aar-res/$name"
  if [ -d work/res ]; then cp -r work/res "aar-res/$name/"; fi
  if [ -f work/R.txt ]; then cp work/R.txt "aar-res/$name/"; fi
  if [ -f work/AndroidManifest.xml ]; then cp work/AndroidManifest.xml "aar-res/$name/"; fi
done
rm -rf work
